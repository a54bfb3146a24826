/*
 * Fetches the transaction minimum limits and, on success, picks the entry for the wallet's
 * currency. It stores that amount on the view model, then pushes a formatted copy into state
 * through SetMinLimitsState.
 */
package aldetia.step2

import app.transaction.usecase.TransactionMinLimitsUseCase
import payment.findByCurrency

class GetMinLimitsAction(
    private val viewModel: PaTransferStep2ViewModel,
) {
    suspend operator fun invoke() {
        when (val minLimitsResult = viewModel.getTransactionMinLimitsUseCase()) {
            is TransactionMinLimitsUseCase.MinLimitsResult.Success -> {
                with(viewModel) {
                    val minLimits = minLimitsResult.minLimits
                    val minLimit =
                        minLimits.findByCurrency(paWallet.currency)?.amount

                    // This runs even when the amount is null, so a previously stored minimum on
                    // the view model is cleared when the currency has no entry.
                    minimumAmount = minLimit

                    if (minLimit != null) {
                        setState(SetMinLimitsState(minLimit, viewModel))
                    }
                }
            }

            is TransactionMinLimitsUseCase.MinLimitsResult.Error -> {
                // On failure the state is left unchanged
            }
        }
    }

}
