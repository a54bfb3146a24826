/*
 * Fills a lazy list: when the flag is set, one view-wallet item comes first, then one row for each
 * paging slot, keyed by transaction id.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import com.bravenor.domain.model.wallet.Transaction

internal class TransactionListContent(
    val pagingItems: LazyPagingItems<Transaction>,
    val showLoadingState: MutableState<Boolean>,
    val onViewWalletClicked: () -> Unit,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {
        // TransactionHistoryList sets this flag only when paging reached its end with zero items,
        // so the item appears only for an empty history.
        if (showLoadingState.value) {
            listScope.item { LoadingItem(onViewWalletClicked)(this) }
        }

        listScope.items(
            count = pagingItems.itemCount,
            key = pagingItems.itemKey(TransactionIdSelector),
        ) { index -> TransactionItems(pagingItems, onCancelClicked, onRateInfoClicked)(index) }
    }
}
