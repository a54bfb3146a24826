package app.ui2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Progress supplier that always returns the value it was built with.
 */
class ConstantFloat(val value: Float) : Lambda<Float>(0), Function0<Float> {
    override fun invoke(): Float {
        return value
    }
}
