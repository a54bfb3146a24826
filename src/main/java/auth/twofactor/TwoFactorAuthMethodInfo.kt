/*
 * Holds one two-factor method's id, medium name and activation flag. Equality, hashing and text
 * form are written by hand over all three fields.
 */
package auth.twofactor

class TwoFactorAuthMethodInfo(val id: Int, val authMedium: String, val isActivated: Boolean) {

    override fun hashCode(): Int {
        // Folds id, then isActivated, then authMedium with factor 31, matching the fields that
        // equals compares, so equal instances hash alike.
        return authMedium.hashCode() + ((isActivated.hashCode() + (id.hashCode() * 31)) * 31)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TwoFactorAuthMethodInfo) {
            return false
        }
        return id == other.id && isActivated == other.isActivated && authMedium == other.authMedium
    }

    override fun toString(): String {
        val sb = StringBuilder("TwoFactorAuthMethodInfo(id=")
        sb.append(id)
        sb.append(", isActivated=")
        sb.append(isActivated)
        sb.append(", authMedium=")
        sb.append(authMedium)
        sb.append(")")
        return sb.toString()
    }
}
