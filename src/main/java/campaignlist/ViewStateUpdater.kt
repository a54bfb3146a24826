/*
 * Maps the pager's load states onto the list screen: an error on refresh offers a retry, a
 * finished empty list shows the empty view, and otherwise refresh loading switches between the
 * progress layout and the list.
 */
package campaignlist

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.binding2.RecyclerListBinding
import com.bravenor.ui.settings.campaigndashboard.list.CampaignListFragment
import ui.util.showErrorSnackbarWithAction

class ViewStateUpdater(
    private val fragment: CampaignListFragment,
    private val binding: RecyclerListBinding,
) {
    operator fun invoke(combinedLoadStates: CombinedLoadStates) {
        when (val refresh = combinedLoadStates.refresh) {
            is LoadState.Error -> {
                // Retrying calls getAllCampaigns, which cancels any running load and starts paging
                // again.
                fragment.showErrorSnackbarWithAction(refresh.error) {
                    fragment.viewModel.getAllCampaigns()
                }
            }
            else -> {
                // When the submitted list is empty
                if (combinedLoadStates.append is LoadState.NotLoading && (combinedLoadStates.append as LoadState.NotLoading).endOfPaginationReached) {
                    // The empty view appears only once append has reached the end of pagination
                    // and the adapter has no items; a null adapter falls through to the normal
                    // branch.
                    if (fragment.adapter?.itemCount == 0) {
                        binding.recyclerView.visibility = View.GONE
                        binding.progressLayout.visibility = View.GONE
                        binding.campaignResultEmptyView.visibility = View.VISIBLE
                        return
                    }
                }

                val loading = refresh is LoadState.Loading
                binding.recyclerView.visibility = if (loading) View.GONE else View.VISIBLE
                binding.progressLayout.visibility = if (loading) View.VISIBLE else View.GONE
                binding.campaignResultEmptyView.visibility = View.GONE
            }
        }
    }
}
