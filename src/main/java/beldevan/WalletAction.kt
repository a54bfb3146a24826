/*
 * Each subclass carries only the data its branch in BeldeVanFragment reads; the two objects carry
 * none and open one shared alert there.
 */
package beldevan

import com.bravenor.domain.model.wallet.Wallet
import java.util.Currency

/**
 * One-shot UI events of the IB wallets screen, sent by BeldeVanViewModel.
 */
sealed class WalletAction {
    data class NavigateToWithdraw(val wallet: Wallet) : WalletAction()
    /**
     * clientId travels with walletId into the transaction history destination.
     */
    data class NavigateToTransactionsHistory(val walletId: String, val clientId: String) : WalletAction()
    data class ShowTransferDialog(val wallet: Wallet) : WalletAction()
    data class ShowError(val e: Exception) : WalletAction()
    data class ShowLoadWalletsError(val e: Exception) : WalletAction()
    data class ShowAddDialog(val currencies: List<Currency>) : WalletAction()
    data class ScrollToWallet(val position: Int) : WalletAction()
    object ShowRestrictionsDialog : WalletAction()
    object ShowInfoDialog : WalletAction()
}
