/*
 * Closed set of one-shot commands that WalletActionHandler turns into navigation, dialogs or error
 * snackbars. Because the class is sealed, the handler's when lists every subtype, so a new subtype
 * needs a matching branch there.
 */
package seldador.wallet

import com.bravenor.domain.model.wallet.Wallet
import java.util.Currency

sealed class WalletAction {
    data class NavigateToDeposit(
        val wallet: Wallet
    ) : WalletAction()
    data class NavigateToWithdraw(
        val wallet: Wallet
    ) : WalletAction()
    data class NavigateToTransfer(
        val wallet: Wallet
    ) : WalletAction()
    data class ShowError(
        val e: Exception
    ) : WalletAction()
    /**
     * Unlike ShowError, the handler shows this with a retry action that reloads wallet data.
     */
    data class ShowLoadWalletsError(
        val e: Exception
    ) : WalletAction()
    object Empty : WalletAction()
    object ShowRestricted : WalletAction()
    data class ShowAddDialog(
        val currencies: List<Currency>
    ) : WalletAction()

    data class NavigateToTransactionsHistory(val walletId: String, val clientId: String) : WalletAction()
}
