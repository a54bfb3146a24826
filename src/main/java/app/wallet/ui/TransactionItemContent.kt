package app.wallet.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bravenor.domain.model.wallet.Transaction

/**
 * Draws one transaction row again with the same arguments it was first drawn with.
 */
internal class TransactionItemContent(
    val modifier: Modifier?,
    val transaction: Transaction,
    val index: Int,
    val onCancelClicked: (Transaction) -> Unit,
    val onRateInfoClicked: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        TransactionActions(modifier ?: Modifier, transaction, index, onCancelClicked, onRateInfoClicked)
    }
}
