/*
 * A row of the wallet list: either a divider or one wallet.
 */
package seldador.wallet

import com.bravenor.domain.model.wallet.Wallet

sealed class PaWalletItem {
    object Divider : PaWalletItem()
    data class WalletData(val wallet: Wallet) : PaWalletItem()
}
