package app.ib.promo

import l0.u0_2

/**
 * Kind 6 of StateObserverLambda, moved here unchanged: it stores layout coordinates into an
 * obfuscated library-private text-field state holder (l0.u0_2, g1.t_2), so this file stays out of
 * the build.
 */
class StateObserverLambdaLibraryInternals(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    /**
     * The kind must match the types of p0 and target or a cast fails.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            6 -> {
                val coordinates = p0 as g1.t_2?
                (target as u0_2).d()?.let { holder ->
                    holder.c = coordinates
                }
                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
