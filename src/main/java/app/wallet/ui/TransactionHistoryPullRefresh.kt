/*
 * Lays out the transaction list as a padded LazyColumn and hands the list building to
 * TransactionListContent, which adds the optional view-wallet item and one row per paged
 * transaction.
 */
package app.wallet.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.bravenor.domain.model.wallet.Transaction
import app.theme.PaddingsLocal.LocalPaddings

/**
 * Pull-to-refresh wrapper with transaction list
 */
internal class TransactionHistoryPullRefresh(
    val pagingItems: LazyPagingItems<Transaction>,
    val showLoadingState: MutableState<Boolean>,
    val onViewWalletClicked: () -> Unit,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit
) {
    @Composable
    operator fun invoke() {
        LazyColumn(modifier = Modifier.padding(LocalPaddings.current.padding16)) {
            // TransactionListContent is a plain function of LazyListScope, so it is built and
            // applied inside the LazyColumn content lambda each time that lambda runs.
            TransactionListContent(pagingItems, showLoadingState, onViewWalletClicked, onCancelClicked, onRateInfoClicked)(this)
        }
    }
}
