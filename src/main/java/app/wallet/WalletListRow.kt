/*
 * Row kinds for the wallet list: a wallet entry or an add-wallet action.
 */
package app.wallet

import com.bravenor.domain.model.wallet.Wallet

sealed class WalletListRow {
    data object AddWallet : WalletListRow()
    data class WalletData(val wallet: Wallet) : WalletListRow()
}
