package campaign.results

import androidx.paging.PagingData
import campaign2.CampaignResultItem

/**
 * Selects the paged results from the state; the observer passes them to the fragment's
 * onViewState.
 */
object StateResultsGetter : (RebateCampaignResultsState) ->
PagingData<CampaignResultItem> {
    override fun invoke(state: RebateCampaignResultsState)  = state.results
}
