/*
 * Immutable pair of display text and an optional link, compared by value: two items are equal only
 * when both text and link are equal.
 */
package app.ui2

class BulletItem(text: CharSequence, link: String? = null) {
    val text: CharSequence = text
    val link: String? = link

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as BulletItem
        if (text != other.text) return false
        return link == other.link
    }

    override fun hashCode(): Int {
        // Uses Kotlin's nullable hashCode, so a null link contributes 0 and the hash is just
        // text's hash times 31.
        return text.hashCode() * 31 + link.hashCode()
    }

    override fun toString(): String {
        return "BulletItem(text=$text, link=$link)"
    }
}
