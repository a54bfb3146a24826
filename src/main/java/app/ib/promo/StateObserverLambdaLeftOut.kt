package app.ib.promo

import app.ui.binding2.CheckboxBinding
import app.ui.state.CheckboxStateSelector
import misalio.StateBinder
import ui.util.StateObserverScope
import app.settings.tab.ErrorMessageSelector
import app.settings.tab.AboutFragment

/**
 * Kinds 4 and 5 of StateObserverLambda (checkbox state and settings error message binding), moved
 * here unchanged: nothing constructs these kinds and they name app.ui.state.CheckboxStateSelector
 * and misalio.StateBinder, which the tree lacks, so this file stays out of the build.
 */
class StateObserverLambdaLeftOut(val kind: Int, val target: Any) : Function1<Any?, Any?> {
    /**
     * The kind must match the types of p0 and target or a cast fails.
     */
    override fun invoke(p0: Any?): Any? {
        when (kind) {
            4 -> {
                val safeScope = p0 as StateObserverScope
                val scope = safeScope
                // Binds the checkbox state through StateBinder kind 5.
                scope.observe(scope.mapState(CheckboxStateSelector), StateBinder(5, target as CheckboxBinding))
                return Unit
            }
            5 -> {
                val scope = p0 as StateObserverScope
                // Binds the error message through StateBinder kind 7.
                scope.observe(scope.mapState(ErrorMessageSelector), StateBinder(7, target as AboutFragment))
                return Unit
            }
            else -> throw IllegalArgumentException("Unsupported kind: $kind")
        }
    }
}
