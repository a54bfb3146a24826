package app.ib.promo

import Q0.C0_2
import x0.r1_2

/**
 * Kind 4 of ReducerLambda, moved here unchanged: it sets a graphics-layer value through
 * obfuscated library-private internals (Q0.C0_2, x0.r1_2), so this file stays out of the build.
 */
class ReducerLambdaLibraryInternals(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    /**
     * Each branch casts p0 and target to the types its kind expects; a mismatched pair throws
     * ClassCastException.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            4 -> {
                val safeContext = p0 as C0_2
                // Any Number value is accepted and narrowed to Float.
                val safeGauge = ((target as r1_2).value as Number).toFloat()
                safeContext.h(safeGauge)
                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
