/*
 * Closed set of wallet screen events covering idle, dismissal, dialogs, errors, scrolling and
 * navigation, so a when over them must handle every case.
 */
package app.wallet

import com.bravenor.domain.model.wallet.Wallet
import java.util.Currency

sealed class WalletEvent {
    /**
     * Cases without data are objects, so every use shares one instance and they compare equal by
     * identity.
     */
    object Idle : WalletEvent()
    object Dismissed : WalletEvent()
    data class ShowAddDialog(val currencies: List<Currency>) : WalletEvent()
    data class ShowTransferDialog(val wallet: Wallet) : WalletEvent()
    data class ShowError(val e: Exception) : WalletEvent()
    data class ShowLoadWalletsError(val e: Exception) : WalletEvent()
    data class ScrollToWallet(val index: Int) : WalletEvent()
    data class NavigateToWithdraw(val wallet: Wallet) : WalletEvent()
    data class NavigateToDeposit(val wallet: Wallet) : WalletEvent()
    data class NavigateToTransactionsHistory(val walletId: String, val clientId: String) : WalletEvent()
}
