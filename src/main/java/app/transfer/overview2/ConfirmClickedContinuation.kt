/*
 * Drives the confirm step of a transfer overview: it sets a loading state, builds a transaction
 * through one of the view model's use cases, and navigates to success or back to the transfer
 * screen. A null transaction and a thrown exception lead to the same navigation and state reset.
 */
package app.transfer.overview2

import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.wallet.Transaction
import kotlinx.coroutines.CoroutineScope
import trading.product.findById

class ConfirmClickedContinuation(
    private val viewModel: TransferOverviewViewModel
) {

    /**
     * Loading is set first. On success the state is left in progress, while both failure paths
     * send the navigation before resetting the state.
     */
    suspend fun CoroutineScope.invoke() {
        viewModel.setState(ShowLoadingReducer)
        try {
            val transaction = createTransaction()
            if (transaction != null) {
                viewModel.sendAction(
                    TransferOverviewAction.NavigateToSuccess(transaction)
                )
            } else {
                viewModel.sendAction(
                    TransferOverviewAction.NavigateToTransfer(Exception())
                )
                viewModel.setState(TransferOverviewStateReset)
            }
        } catch (e: Exception) {
            viewModel.sendAction(TransferOverviewAction.NavigateToTransfer(e))
            viewModel.setState(TransferOverviewStateReset)
        }
    }

    /**
     * Returns null when the referenced trading account is not found in viewModel.tradingAccounts.
     * Throws IllegalArgumentException when neither side of a non-wallet transfer is a trading
     * account.
     */
    private suspend fun createTransaction(): Transaction? {
        return if (viewModel.isWalletTransfer()) {
            viewModel.createTransferTransactionUseCase()
        } else {
            val transferItem = viewModel.transferItem
            // The source side is checked before the destination, so a transfer with trading
            // accounts on both ends uses the from-account use case.
            when (transferItem.fromTarget.type) {
                TransferTargetItem.Type.TRADING_ACCOUNT -> {
                    val ta = viewModel.tradingAccounts.findById(transferItem.fromTarget.id)
                        ?: return null
                    viewModel.createTransferFromTaTransactionUseCase(ta)
                }

                else -> {
                    when (transferItem.toTarget.type) {
                        TransferTargetItem.Type.TRADING_ACCOUNT -> {
                            val ta = viewModel.tradingAccounts.findById(transferItem.toTarget.id)
                                ?: return null
                            viewModel.createTransferToTaTransactionUseCase(ta)
                        }

                        else -> throw IllegalArgumentException()
                    }
                }
            }
        }
    }

}
