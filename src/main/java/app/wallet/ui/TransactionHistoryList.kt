package app.wallet.ui

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import callbacks.RefreshLauncher
import com.bravenor.domain.model.wallet.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * Shows the user's transactions in a paged list with pull-to-refresh.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TransactionHistoryList(
    pagingData: Flow<PagingData<Transaction>>,
    showLoading: (Boolean) -> Unit,
    showError: (Throwable) -> Unit,
    refreshTransactionList: () -> Unit,
    onCancelClicked: (Transaction) -> Unit,
    onRateInfoClicked: () -> Unit,
    onViewWalletClicked: () -> Unit,
) {
    // Paging data collected as lazy items
    val pagingItems = pagingData.collectAsLazyPagingItems()
    // Remembered slot. A new false state is created only on the first composition, and later
    // passes reuse it.
    val showLoadingState = remember { ShowLoadingStateFactory() }

    // Pull-to-refresh state
    // This is a separate remembered flag for the refresh spinner, kept apart from the empty-list
    // flag.
    val isRefreshing = remember { ShowLoadingStateFactory() }
    val pullRefreshState = rememberPullToRefreshState()
    // The coroutine scope is created once and stored with the composition, so refresh jobs run
    // within that composition's lifetime.
    val coroutineScope = rememberCoroutineScope()
    // The refresh action runs in the remembered scope and toggles isRefreshing around
    // refreshTransactionList.
    val refreshAction = RefreshLauncher(coroutineScope, isRefreshing, refreshTransactionList)

    // Handle loading states and error handling based on paging state
    val loadState = pagingItems.loadState
    when {
        // An error on the first field is handled before everything else. The error is reported
        // once for each new error; pull-to-refresh loads the list again.
        loadState.refresh is LoadState.Error -> {
            val errorState = loadState.refresh as LoadState.Error
            showLoading(false)
            LaunchedEffect(errorState) {
                // Handle error state
                showError(errorState.error)
            }
        }
        // The empty state is shown only when the end of pagination has been reached and the
        // snapshot holds zero items.
        loadState.append is LoadState.NotLoading && loadState.append.endOfPaginationReached && pagingItems.itemCount == 0 -> {
            // End of pagination reached with no items
            showLoading(false)
            showLoadingState.value = true
        }
        else -> {
            // The loading indicator stays visible only while the first load state is Loading.
            showLoading(loadState.refresh is LoadState.Loading)
            showLoadingState.value = false
        }
    }

    PullToRefreshBox(
        isRefreshing = isRefreshing.value,
        onRefresh = refreshAction,
        state = pullRefreshState,
        indicator = { PullToRefreshContent(pullRefreshState, isRefreshing)(this) },
    ) {
        TransactionHistoryPullRefresh(pagingItems, showLoadingState, onViewWalletClicked, onCancelClicked, onRateInfoClicked)()
    }
}
