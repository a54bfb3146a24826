package ui.selranex.reports

import Q0.C0_2
import androidx.compose.ui.draw.ShadowGraphicsLayerElement

/**
 * Kind 2 of StateDispatchLambda, moved here unchanged: it applies a shadow graphics-layer element
 * through the Compose UI library's internal ShadowGraphicsLayerElement and an obfuscated
 * graphics-layer scope (Q0.C0_2), so this file stays out of the build.
 */
class StateDispatchLambdaLibraryInternals(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    /**
     * kind picks the handler. p1 and target must match that branch's casts.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        2 -> { val scope = p1 as C0_2
            val e = target as ShadowGraphicsLayerElement

            scope.n(scope.N0(e.b))
            scope.N(e.c)
            scope.y(e.d)
            scope.w(e.e)
            scope.A(e.f)
            Unit }
        else -> throw IllegalArgumentException("Unsupported kind: $kind")
    }
}
