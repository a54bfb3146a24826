package ui.selranex.reports

import raltevex.UriSelector
import app.ui.binding2.ImageCropBinding
import ui.util.StateObserverScope
import ui.util.observeNotNull
import ui.util.mapState

/**
 * Kind 1 of StateDispatchLambda (the image crop Uri observer), moved here unchanged: nothing
 * constructs this kind and it names top-level ui.util.mapState/observeNotNull functions of
 * another version that the tree lacks, so this file stays out of the build.
 */
class StateDispatchLambdaLeftOut(
    private val kind: Int,
    private val target: Any,
) : (Any?) -> Any {
    /**
     * kind picks the handler. p1 and target must match that branch's casts.
     */
    override fun invoke(p1: Any?): Any = when (kind) {
        // The binding is wrapped in DispatchLambda(1), so each non-null Uri from UriSelector is
        // loaded into the crop view.
        1 -> { val scope = p1 as StateObserverScope
            with(scope) {
                observeNotNull(mapState(selector = UriSelector), DispatchLambda(1, target as ImageCropBinding))
            }
            Unit }
    }
}
