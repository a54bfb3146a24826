/*
 * Holds every argument of TransactionHistoryList as fields, so the list can be drawn later from a
 * plain object; invoke passes them on in the same order.
 */
package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.paging.PagingData
import com.bravenor.domain.model.wallet.Transaction
import kotlinx.coroutines.flow.Flow

/**
 * Draws the whole list again with the same inputs it was first drawn with.
 */
internal class TransactionHistoryListWrapper(
    val pagingData: Flow<PagingData<Transaction>>,
    val showLoading: (Boolean) -> Unit,
    val showError: (Throwable) -> Unit,
    val refreshTransactionList: () -> Unit,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit,
    val onViewWalletClicked: () -> Unit,
) {
    /**
     * The values are fixed when the wrapper is built, so a new wrapper is needed before the list
     * can see other callbacks or another paging flow.
     */
    @Composable
    operator fun invoke() {
        TransactionHistoryList(
            pagingData,
            showLoading,
            showError,
            refreshTransactionList,
            onCancelClicked,
            onRateInfoClicked,
            onViewWalletClicked,
        )
    }
}
