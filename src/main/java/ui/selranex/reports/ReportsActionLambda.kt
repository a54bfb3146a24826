/*
 * One Function0 class that serves three click actions, with the target's expected type depending
 * on caseIndex.
 */
package ui.selranex.reports

import app.ui.holder.StateHolder
import app.ui.transfer.TransferTargetAdapter

// Shared lambda body; caseIndex selects which action runs.
internal class ReportsActionLambda(
    private val caseIndex: Int,
    private val target: Any,
) : Function0<Unit> {
    override fun invoke() {
        when (caseIndex) {
            // Case 0 expects a BrisaRenPageFragment and requests the date range dialog,
            // preselecting the current period's index.
            0 -> {
                val viewModel = (this.target as BrisaRenPageFragment).viewModel
                viewModel.sendAction(TestPageAction.NavigateToDateRangeDialog(viewModel.period.index))
            }
            // Case 1 expects a StateHolder and sets its value to Reset.
            1 -> {
                val mutableStateFlow = this.target as StateHolder
                mutableStateFlow.state.value = StateHolder.Value.Reset
            }
            else -> {
                val adapter =
                    this.target as TransferTargetAdapter
                adapter.onClick?.invoke()
            }
        }
    }
}
