/*
 * Loads the transaction minimum limits, stores them on the view model, and sets the minimum amount
 * for the current source's currency.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferViewModel
import payment.findByCurrency
import app.transaction.usecase.TransactionMinLimitsUseCase

class GetMinLimitsAction(private val viewModel: TransferViewModel) {

    suspend operator fun invoke() {
        when (val result = viewModel.getTransactionMinLimitsUseCase()) {
            is TransactionMinLimitsUseCase.MinLimitsResult.Success -> {
                val minLimits = result.minLimits
                // The limits are stored even when null, so a later source change can look them up
                // again.
                viewModel.transactionLimits = minLimits
                val fromItem = viewModel.fromItem
                // With no source selected yet, `minAmount` is left unchanged; if no limit matches
                // the currency, it becomes null.
                if (fromItem != null) {
                    viewModel.minAmount = minLimits?.findByCurrency(fromItem.currency)?.amount
                }
            }
            is TransactionMinLimitsUseCase.MinLimitsResult.Error -> Unit
        }
    }
}
