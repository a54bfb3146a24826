/*
 * A function object that returns the same stored float on every call.
 */
package app.ui2


class ConstantFloat(val value: Float) : () -> Float {
    override fun invoke(): Float {
        return value
    }
}
