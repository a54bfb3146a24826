package app.wallet

import com.bravenor.domain.model.wallet.Wallet

/**
 * One row of the wallet list: an existing wallet or the add-wallet entry.
 */
sealed class WalletEvent2 {
    data object AddWallet : WalletEvent2()
    data class WalletData(val wallet: Wallet) : WalletEvent2()
}
