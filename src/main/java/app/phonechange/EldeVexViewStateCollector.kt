/*
 * Maps paging load states onto a list page. A refresh error shows a snackbar whose action retries
 * the adapter. A list that has reached its end and has no items shows only the empty view.
 * Otherwise the list and the progress layout switch on whether refresh is loading.
 */
package app.phonechange

import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import app.ui.binding2.ListPageBinding
import com.bravenor.ui.selranex.contest.EldeVexFragment
import ui.util.showErrorSnackbarWithAction

internal fun EldeVexFragment.renderViewState(state: CombinedLoadStates, binding: ListPageBinding) = with(binding) {
    val errorState = state.refresh as? LoadState.Error

    // The error branch leaves the list, progress and empty views as they were.
    if (errorState != null) {
        this@renderViewState.showErrorSnackbarWithAction(errorState.error) {
            adapter.retry()
        }
    } else if ((state.append as? LoadState.NotLoading)?.endOfPaginationReached ?: false && adapter.itemCount == 0) {
        // Nothing more to load and the list is empty
        recyclerView.isGone = true
        progressLayout.isGone = true
        emptyView.isVisible = true
    } else {
        val isLoading = errorState == null && state.refresh is LoadState.Loading

        // Example: refresh Loading hides the list and shows progress, while refresh NotLoading
        // shows the list and hides progress.
        recyclerView.isGone = isLoading
        progressLayout.isVisible = isLoading
        emptyView.isGone = true
    }
}
