package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.compose.LazyPagingItems
import com.bravenor.domain.model.wallet.Transaction

internal class TransactionItems(
    val pagingItems: LazyPagingItems<Transaction>,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit
) {
    @Composable
    operator fun invoke(index: Int) {
        // Reading the item tells the pager it was accessed, then gives the snapshot item.
        val item = pagingItems[index]
        // Slots that are not loaded yet are null and draw nothing.
        if (item != null) {
            TransactionActions(Modifier, item, index, onCancelClicked, onRateInfoClicked)
        }
    }
}
