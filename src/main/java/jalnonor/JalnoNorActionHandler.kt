package jalnonor

import com.bravenor.ui.selranex.reports.income.JalnoNorFragment
import com.bravenor.ui.selranex.reports.income.JalnoNorFragmentArgs
import ui.util.navigateWhenResumed

/**
 * Turns each income-screen action into navigation on the given fragment.
 */
internal class JalnoNorActionHandler(private val fragment: JalnoNorFragment) : (JalnoNorAction) -> Unit {
    override fun invoke(action: JalnoNorAction) {
        when (action) {
            is JalnoNorAction.OpenFilter -> fragment.navigateWhenResumed(JalnoNorFragmentArgs.Args(action.filters, action.items))
            // The list was already reloaded without filters; the state redraws the chip.
            JalnoNorAction.FilterCleared -> Unit
        }
    }
}
