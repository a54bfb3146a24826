/*
 * Turns each WalletAction into a UI effect on a PaWalletFragment. Navigation actions go to the
 * deposit, withdraw, transfer or transaction history screens, and the dialog actions open an alert
 * or a single-choice list. Both error actions show a snackbar. The handler is itself a
 * (WalletAction) -> Unit, so it can be passed wherever such a callback is expected. It keeps no
 * state of its own: everything comes from the action or the fragment, including the view model
 * used for the load-error retry.
 */
package seldador.wallet

import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.ui.seldador.SeldaDorDirections
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar
import ui.util.showErrorSnackbarWithAction

/**
 * Every branch acts through the held fragment, either via navigateWhenResumed or one of its
 * snackbar helpers.
 */
class WalletActionHandler(
    private val fragment: PaWalletFragment
) : (WalletAction) -> Unit {

    override fun invoke(action: WalletAction) {
        // Each WalletAction subtype has its own branch here, and no else branch exists.
        when (action) {
            is WalletAction.Empty -> {
                val title = fragment.getString(2131953384)
                val message = fragment.getString(2131953381)
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        "11",
                        title,
                        message,
                        null,
                        2131952205,
                        android.R.string.cancel,
                        true,
                        null,
                    )
                )
            }
            is WalletAction.NavigateToDeposit -> {
                // Deposit and withdraw wrap the wallet in a PaymentProviderTarget, while transfer
                // passes the wallet itself.
                fragment.navigateWhenResumed(SeldaDorDirections.WalletDeposit(
                    providerTarget = PaymentProviderTarget(action.wallet),
                ))
            }
            is WalletAction.NavigateToWithdraw -> {
                fragment.navigateWhenResumed(SeldaDorDirections.WalletWithdraw(
                    providerTarget = PaymentProviderTarget(action.wallet),
                ))
            }
            is WalletAction.NavigateToTransfer -> {
                fragment.navigateWhenResumed(SeldaDorDirections.PaWalletTransfer(
                    wallet = action.wallet
                ))
            }
            is WalletAction.ShowError -> fragment.showErrorSnackbar(action.e)
            // The same restriction dialog as the client wallet screen.
            is WalletAction.ShowRestricted -> fragment.navigateWhenResumed(
                DialogDirections.alertDialog(
                    "dialog_wallet_restrictions",
                    fragment.getString(R.string.wallet_dialog_no_client_title),
                    fragment.getString(R.string.wallet_dialog_no_client_msg),
                    primaryButtonRes = R.string.wallet_dialog_contact_support,
                    secondaryButtonRes = android.R.string.cancel,
                )
            )
            is WalletAction.ShowLoadWalletsError -> {
                fragment.showErrorSnackbarWithAction(action.e) {
                    // Tapping the snackbar action asks the fragment's view model to refresh wallet
                    // data, so a failed load can be retried.
                    fragment.viewModel.refreshWalletsData()
                }
            }
            is WalletAction.ShowAddDialog -> {
                // Choices are the currencies' ISO 4217 codes in list order, so the nth entry
                // corresponds to action.currencies[n]. An empty list gives an empty array.
                val directions = DialogDirections.singleChoiceDialog(
                    "10",
                    fragment.getString(2131952077),
                    action.currencies.map { it.currencyCode }.toTypedArray(),
                    0,
                    null,
                    -1,
                    null,
                    true,
                )
                fragment.navigateWhenResumed(directions)
            }
            is WalletAction.NavigateToTransactionsHistory -> {
                // History is opened with the wallet and client ids and no trading account id.
                fragment.navigateWhenResumed(
                    SeldaDorDirections.WalletTransactionHistory(
                        walletId = action.walletId,
                        tradingAccountId = null,
                        clientId = action.clientId,
                    )
                )
            }
        }
    }

}
