/*
 * Compares list items so ListAdapter can animate changes. Wallet rows count as the same item when
 * their wallet ids match; any two dividers match each other; a wallet and a divider never match.
 * Contents are compared with equals on the whole item.
 */
package walletlist

import androidx.recyclerview.widget.DiffUtil
import seldador.wallet.PaWalletItem

object WalletDiffCallback : DiffUtil.ItemCallback<PaWalletItem>() {

    override fun areContentsTheSame(oldItem: PaWalletItem, newItem: PaWalletItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: PaWalletItem, newItem: PaWalletItem): Boolean =
        if (oldItem is PaWalletItem.WalletData && newItem is PaWalletItem.WalletData) {
            oldItem.wallet.id == newItem.wallet.id
        } else {
            oldItem is PaWalletItem.Divider && newItem is PaWalletItem.Divider
        }
}
