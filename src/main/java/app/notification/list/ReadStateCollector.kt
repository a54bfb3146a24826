/*
 * Reacts to each load state of the adapter. A refresh error shows a snackbar whose action retries.
 * A finished, empty list hides both the list and the progress. Otherwise progress shows while
 * refreshing, and the adapter's current items go to the view model along with that flag.
 */
package app.notification.list

import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.binding2.ButtonRecyclerProgressBinding
import ui.util.showErrorSnackbarWithAction

class ReadStateCollector(
    private val fragment: NotificationListFragment,
    private val binding: ButtonRecyclerProgressBinding,
) : suspend (CombinedLoadStates) -> Unit {

    override suspend operator fun invoke(states: CombinedLoadStates) {
        val refresh = states.refresh
        if (refresh is LoadState.Error) {
            fragment.showErrorSnackbarWithAction(refresh.error) { fragment.notificationAdapter.retry() }
        } else {
            val append = states.append
            // Nothing was loaded at all: hide the list and the progress
            if (append is LoadState.NotLoading && append.endOfPaginationReached &&
                fragment.notificationAdapter.itemCount == 0
            ) {
                binding.recyclerView.isVisible = false
                binding.progressLayout.isVisible = false
                return
            }
            // Only refresh drives the progress layout; append loading is left to the footer.
            val isLoading = refresh is LoadState.Loading
            binding.progressLayout.isVisible = isLoading
            fragment.viewModel.updateItems(fragment.notificationAdapter.snapshot(), isLoading)
        }
    }
}
