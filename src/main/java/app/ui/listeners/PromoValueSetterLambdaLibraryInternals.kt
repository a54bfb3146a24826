package app.ui.listeners

import kotlin.jvm.internal.Lambda

/**
 * Variants 6, 7 and the else variant of PromoValueSetterLambda, moved here unchanged: they reach only
 * obfuscated library-private internals (text layout state l0.u0_2, p1.*, graphics layer Q0.C0_2,
 * animation Y.c_2 and t0.B0_2), so this file stays out of the build.
 */
// Shared callback class: variant selects which callback this instance runs.
class PromoValueSetterLambdaLibraryInternals(private val variant: Int, private val capturedValue: Any) : Lambda<Any?>(1), (Any?) -> Any? {
    override fun invoke(arg: Any?): Any?
    {
        return when (variant) {
            6 -> {
                // Reports the current text layout result, if there is one.
                val results = arg as MutableList<Any?>
                val state = capturedValue as l0.u0_2
                if (state.d() != null) {
                    // Reads d() a second time; this relies on it returning the same non-null value
                    // as the check before.
                    results.add(state.d()!!.a)
                    // Returns true after adding a result and false when there is none, so callers
                    // can tell the cases apart.
                    true
                } else {
                    false
                }
            }
            7 -> {
                p1.w_2.e(arg as p1.z_2, (capturedValue as p1.i_2).a)
                Unit
            }
            else -> {
                val layer = arg as Q0.C0_2
                val progress = ((capturedValue as Y.c_2<*, *>).d() as Number).toFloat()
                val numerator = t0.B0_2.d(layer, progress)
                val denominator = t0.B0_2.e(layer, progress)
                // Uses 1.0 when the denominator is zero, so the layer never gets a division by
                // zero.
                layer.g(if (denominator == 0.0f) 1.0f else numerator / denominator)
                layer.e1(t0.B0_2.c)
                Unit
            }
        }
    }
}
