/*
 * Shows paged JalnoNor items in a pull-to-refresh list, turning the paging flow into lazy items
 * that each render through showIncomeToggle. A pull sets the refreshing flag, allows one new
 * automatic retry and calls refreshJalnoNorList from a remembered coroutine scope. While the list
 * content is built, the paging load state is passed to the caller's callbacks: a refresh error
 * goes to showError, a finished empty list shows the empty box, and otherwise the loading flag
 * follows the refresh state.
 */
package app.ib.income

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import com.bravenor.domain.model.ib.JalnoNor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@Composable
fun JalnoNorList(
    pagingData: MutableStateFlow<PagingData<JalnoNor>>,
    showLoading: (Boolean) -> Unit,
    showError: (Throwable) -> Unit,
    showEmptyBox: (Boolean) -> Unit,
    refreshJalnoNorList: () -> Unit,
) {
    val listState = pagingData.collectAsLazyPagingItems()
    // With neverEqualPolicy, every write notifies readers, even when it stores the same value
    // again.
    var isRefreshing by remember { mutableStateOf(false, neverEqualPolicy()) }
    // Allows one automatic retry after a refresh error; each pull sets it back to true.
    var mayRetry by remember { mutableStateOf(true) }
    val state = rememberPullToRefreshState()
    val scope = rememberCoroutineScope()

    PullToRefreshBox(
        isRefreshing = isRefreshing,
        state = state,
        onRefresh = {
            isRefreshing = true
            mayRetry = true
            scope.launch {
                refreshJalnoNorList.invoke()
                // refreshJalnoNorList is not a suspend call and returns at once, so this pause
                // keeps the indicator visible for at least 500 ms.
                delay(500)
                isRefreshing = false
            }
        },
        indicator = {
            PullToRefreshDefaults.Indicator(
                state = state,
                isRefreshing = isRefreshing,
                modifier = Modifier.align(Alignment.TopCenter),
                containerColor = ColorsLocal.current.surface,
                color = ColorsLocal.current.onSurface,
            )
        },
        content = {
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(LocalPaddings.current.padding16),
            ) {
                // Reading listState[index] as rows are reached is what lets paging load further
                // pages.
                items(listState.itemCount) { index ->
                    val itemData = listState[index]
                    showIncomeToggle(modifier = Modifier, jalnoNor = itemData!!, index = index)
                }

                // The branches are checked in order, so a refresh error wins over the empty case.
                listState.loadState.apply {
                    when {
                        refresh is LoadState.Error -> {
                            showError.invoke((refresh as LoadState.Error).error)
                            // A failed refresh is reported and then retried right away, once until the
                            // next pull to refresh, so a retry that fails too isn't retried again.
                            if (mayRetry) {
                                mayRetry = false
                                listState.retry()
                            }
                        }
                        // For example, if append is NotLoading with endOfPaginationReached and
                        // itemCount is 0, loading is hidden and the empty box is shown; with 3
                        // items, the else branch runs instead.
                        append is LoadState.NotLoading && (append as LoadState.NotLoading).endOfPaginationReached && listState.itemCount == 0 -> {
                            showLoading.invoke(false)
                            showEmptyBox.invoke(true)
                        }
                        else -> {
                            // Only the refresh state drives the loading callback, so loading
                            // further pages at the end of the list doesn't show it.
                            showLoading.invoke(refresh is LoadState.Loading)
                            showEmptyBox.invoke(false)
                        }
                    }
                }
            }
        }
    )
}
