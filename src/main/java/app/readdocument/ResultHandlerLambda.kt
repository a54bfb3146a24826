/*
 * One-argument callback whose kind picks among five branches. It can log a read-document failure
 * and show an error, or copy one of two states with a value from the capture. It can also record a
 * composition read, or send a history-filter back navigation.
 */
package app.readdocument

import app.contest.viewmodel.ContestCampaignState
import app.util2.TaskAwait
import com.bravenor.ui.history.filter.HistoryFilterAction
import com.bravenor.ui.history.filter.HistoryFilterFragment
import com.bravenor.ui.history.filter.HistoryFilterViewModel
import com.bravenor.ui.readdocument.ReadDocumentFragment
import com.bravenor.ui.register.brisaren.BrisaRenState
import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.ControlledComposition

internal class ResultHandlerLambda(val kind: Int, val captured: Any) :
    Lambda<Any?>(1), (Any?) -> Any? {
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // The failure is logged as non-fatal, then loading is switched off before ShowError is
            // sent. The error therefore arrives with the loading state already cleared.
            val exception = p1 as Exception
            TaskAwait.logNonFatal("ReadDocumentFragment", exception)
            val viewModel = (captured as ReadDocumentFragment).viewModel
            viewModel.setState(ClearStateLambda)
            viewModel.sendAction(ReadDocumentAction.ShowError)
            Unit
        }
        1 -> {
            val state = p1 as BrisaRenState
            state.copy(items = (captured as BrisaRenViewModel).questions)
        }
        2 -> {
            val state = p1 as ContestCampaignState
            // Here captured is the account name String itself, not a view model.
            state.copy(tradingAccountName = captured as String)
        }
        3 -> {
            (captured as ControlledComposition).recordReadOf(p1 as Any)
            Unit
        }
        else -> {
            val viewModel: HistoryFilterViewModel = (captured as HistoryFilterFragment).viewModel
            // The back navigation carries the view model's initialFilters rather than any other
            // filter value.
            viewModel.sendAction(HistoryFilterAction.NavigateBack(viewModel.initialFilters))
            Unit
        }
    }
}
