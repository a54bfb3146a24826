package app.ui.listeners

import c1.ScreenState
import Rc.StateHolder
import kotlin.jvm.internal.Lambda

/**
 * The kind of [PromoActionFunction] that reaches only obfuscated library types, moved here
 * unchanged; this file stays out of the build.
 */
class PromoActionFunctionLibraryInternals(
    val kind: Int,
    val target: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // The holder is updated only when the state is both visible and loaded; the result is
            // always true.
            5 -> {
                (p1 as ScreenState).also { if (it.isVisible && it.isLoaded) (target as StateHolder).value = it }
                true
            }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
}
