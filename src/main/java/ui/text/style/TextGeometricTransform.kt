/*
 * Holds a horizontal scale and skew for text, which default to 1 and 0, with equality, hashing and
 * string form all based on those two values. DEFAULT is the shared instance built from the
 * defaults.
 */
package ui.text.style

/**
 * Geometric transformation applied to text.
 */

class TextGeometricTransform(val scaleX: Float = 1f, val skewX: Float = 0f) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextGeometricTransform) return false

        return scaleX == other.scaleX &&
                skewX == other.skewX
    }

    override fun hashCode(): Int {
        var result = scaleX.hashCode()
        result = 31 * result + skewX.hashCode()
        return result
    }

    override fun toString(): String {
        return "TextGeometricTransform(scaleX=$scaleX, skewX=$skewX)"
    }

    companion object {
        val DEFAULT = TextGeometricTransform()
    }
}
