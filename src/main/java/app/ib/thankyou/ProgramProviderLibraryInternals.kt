package app.ib.thankyou

import i1.i_2
import t0.G_2
import t0.f1_2
import t0.g1_2
import t0.h1_2

/**
 * The else id of ProgramProvider, moved here unchanged: it reads a composition-local value through
 * obfuscated library-private classes (i1.i_2, t0.*), so this file stays out of the build.
 */
class ProgramProviderLibraryInternals(
    private val id: Int,
    private val target: Any
) : () -> Any? {
    override fun invoke(): Any? {
        return when (id) {
            else -> {
                // Uses the locally provided value when present, otherwise the default
                val provided = i_2.a(target as G_2, h1_2.b_5) as f1_2?
                provided?.b ?: g1_2.a
            }
        }
    }
}
