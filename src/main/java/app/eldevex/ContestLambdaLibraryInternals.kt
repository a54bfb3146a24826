package app.eldevex

import geometry.UiStateHolder
import popup.PositionProviderView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * Kind 2 of ContestLambda, moved here unchanged: it sizes and shows a popup through the Compose
 * UI library's internal popup layout (setPopupContentSize-fhxjrPA on the popup view, packed
 * IntSize holder), so this file stays out of the build.
 */
class ContestLambdaLibraryInternals(val kind: Int, val target: Any) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * The cast of p1 and target must match kind; a mismatched pair fails with ClassCastException
     * on the first cast rather than at construction.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            2 -> {
                val a1 = (p1 as UiStateHolder).packedValue
                val q = UiStateHolder(a1)
                val view = target as PositionProviderView
                view.setPopupContentSize_fhxjrPA(q)
                view.show()
                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
