package app.ui.register

import Q0.C0_2
import x0.r1_2
import kotlin.Unit

/**
 * Type 8 of CallbackHandler, moved here unchanged: it sets a graphics-layer value through
 * obfuscated library-private internals (Q0.C0_2, x0.r1_2), so this file stays out of the build.
 */
class CallbackHandlerLibraryInternals(private val type: Int, private val target: Any) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (type) {
            8 -> {
                (p1 as C0_2).h(((target as r1_2).value as Number).toFloat())
                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported type: $type")
        }
    }
}
