/*
 * Holds a two-factor setting's id and an optional medium name, with hand-written equality over
 * them and a fixed activation flag.
 */
package auth.twofactor

class TwoFactorAuthUserSettings(val id: Int, val authMedium: String?) {
    /**
     * This is true for every instance, so it never separates two settings in equals or hashCode.
     */
    val isActivated: Boolean = true

    override fun hashCode(): Int {
        val hashCode = id.hashCode()
        val hashCode2 = isActivated.hashCode()
        // A null authMedium adds 0. For example, id 2 with a null medium gives (1231 + 2*31) * 31
        // = 40083, since true hashes to 1231.
        return ((hashCode2 + (hashCode * 31)) * 31) + (authMedium?.hashCode() ?: 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TwoFactorAuthUserSettings) {
            return false
        }
        return id == other.id && isActivated == other.isActivated && authMedium == other.authMedium
    }

    override fun toString(): String {
        val sb = StringBuilder("TwoFactorAuthUserSettings(id=")
        sb.append(id)
        sb.append(", isActivated=")
        sb.append(isActivated)
        sb.append(", authMedium=")
        sb.append(authMedium)
        sb.append(")")
        return sb.toString()
    }
}
