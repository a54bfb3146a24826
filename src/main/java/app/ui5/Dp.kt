/*
 * Wraps a Float dp measurement where NaN means unspecified: toString prints "Dp.Unspecified" for
 * NaN, and 4f prints as "4.0.dp".
 */
package app.ui5

class Dp(
    @get:JvmName("getValue")
    val value: Float
) : Comparable<Dp> {

    override fun compareTo(other: Dp): Int = value.compareTo(other.value)

    override operator fun equals(other: Any?): Boolean {
        // Float.compareTo makes two NaN Dp values equal, which keeps equals consistent with
        // hashCode.
        return other is Dp && value.compareTo(other.value) == 0
    }

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = formatDp(value)

    companion object {
        @JvmStatic
        fun isEqualFloat(a: Float, b: Float): Boolean = a.compareTo(b) == 0

        @JvmStatic
        fun formatDp(value: Float): String =
            if (value.isNaN()) "Dp.Unspecified" else "$value.dp"
    }
}
