package app.cybero

import kotlin.jvm.internal.Lambda

/**
 * Kind 4 of MultiCaseUpdateFunction, moved here unchanged: it builds an obfuscated library-private
 * node (g0.T_2 over g0.S_2, x0.M_2), so this file stays out of the build.
 */
class MultiCaseUpdateFunctionLibraryInternals(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        4 -> {
            val state = p1 as x0.M_2
            g0.T_2(target as g0.S_2)
        }
        else -> throw IllegalStateException("Unsupported kind: $kind")
    }
}
