package ui.text.style

/**
 * Describes whether text is static or animated.
 */

class TextMotion(val mode: Int, val animated: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextMotion) return false

        return mode == other.mode &&
                animated == other.animated
    }

    override fun hashCode(): Int {
        var result = mode.hashCode()
        result = 31 * result + animated.hashCode()
        return result
    }

    override fun toString(): String {
        // Only the two companion instances get a name; any other mode and animated pair prints as
        // "Invalid".
        return when {
            this == STATIC -> "TextMotion.Static"
            this == ANIMATED -> "TextMotion.Animated"
            else -> "Invalid"
        }
    }

    companion object {
        /**
         * A [TextMotion] mode that represents text that isn't going to be animated.
         */
        val STATIC: TextMotion = TextMotion(
            mode = 2,
            animated = false
        )

        /**
         * A [TextMotion] mode that represents text that is going to be animated.
         */
        val ANIMATED: TextMotion = TextMotion(
            mode = 1,
            animated = true
        )
    }
}
