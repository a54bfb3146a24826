/*
 * Applies one snapshot of Paging load states to the results screen. A failed refresh only shows an
 * error snackbar whose action calls fragment.retry(), leaving view visibility as it was. Otherwise
 * the list, progress container and empty view are toggled. The states are fixed at construction,
 * so showing newer states needs a new instance.
 */
package campaign.results

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.binding2.RebateCampaignResultsBinding
import com.bravenor.ui.settings.campaigndashboard.results.RebateCampaignResultsFragment
import ui.util.showErrorSnackbarWithAction

internal class CampaignResultsViewUpdater(
    private val value: CombinedLoadStates,
    private val fragment: RebateCampaignResultsFragment,
    private val binding: RebateCampaignResultsBinding,
) {

    fun update() {
        when (val refresh = value.refresh) {
            is LoadState.Error -> {
                fragment.showErrorSnackbarWithAction(refresh.error) { fragment.retry() }
            }
            else -> {
                val append = value.append
                // The empty view is shown only when appending has finished and the adapter exists
                // with zero items; the early return keeps the code below from showing the list
                // again.
                if (append is LoadState.NotLoading && append.endOfPaginationReached) {
                    val adapter = fragment.adapter
                    if (adapter != null && adapter.itemCount == 0) {
                        binding.campaignResultRecyclerView.isGone = true
                        binding.campaignResultProgressContainer.isGone = true
                        binding.campaignResultEmptyView.isVisible = true
                        return
                    }
                }
                // progress is true when refresh is not loading: Loading shows only the progress
                // container, and any other state shows only the list.
                val progress = refresh !is LoadState.Loading
                binding.campaignResultRecyclerView.isVisible = progress
                binding.campaignResultProgressContainer.isVisible = progress.not()
                binding.campaignResultEmptyView.isGone = true
            }
        }
    }
}
