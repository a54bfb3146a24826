package ui.text.style

import D1.u_2

import P5.s_2

/**
 * Holds indentation settings for text.
 */

class TextIndent(
    /**
     * The amount of indent applied to first line.
     */
    val firstLine: Long,
    /**
     * The amount of indent applied to all lines except first.
     */
    val restLine: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextIndent) return false

        // Both indents are compared through u_2.a rather than plain Long equality, so equality
        // follows that helper's rule for these packed values.
        if (!u_2.a(firstLine, other.firstLine)) {
            return false
        }

        if (!u_2.a(restLine, other.restLine)) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = firstLine.hashCode()
        result = 31 * result + restLine.hashCode()
        return result
    }

    override fun toString(): String {
        // Each value is rendered through u_2.d instead of printing the raw Long.
        return "TextIndent(" +
                "firstLine=${u_2.d(firstLine)}, " +
                "restLine=${u_2.d(restLine)})"
    }

    companion object {
        /**
         * Zero indent for both the first line and the rest, each built with s_2.c(0).
         */
        val ZERO = TextIndent(firstLine = s_2.c(0), restLine = s_2.c(0))
    }
}
