/*
 * Holds the campaign results screen state, the two use cases the loader extensions call, and the
 * set of expanded round timestamps. Toggling a round edits that set, and the results loader
 * redraws the items from it.
 */
package campaign.results

import app.ui3.BaseViewModel
import campaign.GetRebateCampaignInfoUseCase
import campaign.GetRebateCampaignResultsUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import java.time.Instant

class RebateCampaignResultsViewModel(
    val getCampaignInfoUseCase: GetRebateCampaignInfoUseCase,
    val getCampaignResultsList: GetRebateCampaignResultsUseCase,
) : BaseViewModel<RebateCampaignResultsState, CampaignResultsAction>(RebateCampaignResultsState()) {

    val scope = MutableStateFlow<Set<Instant>>(emptySet())

    /**
     * Opens a collapsed round or closes an open one; the loader marks rounds in the set expanded.
     */
    fun toggleListItemExpansion(round: Instant) {
        val expanded = scope.value
        scope.value = if (round in expanded) expanded - round else expanded + round
    }

    fun onAccumulatedRebateInfoClicked() {
        // Nothing is sent while the state has no currency, as can happen before campaign info has
        // set one.
        stateFlow.value.currency?.let { sendAction(CampaignResultsAction.ShowAccRebateInfo(it)) }
    }
}
