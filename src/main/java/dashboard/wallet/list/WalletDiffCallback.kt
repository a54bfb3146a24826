/*
 * Tells ListAdapter how to match rows across list updates. Wallet rows match by wallet id, an add
 * row matches any other add row, and rows of different kinds never match.
 */
package dashboard.wallet.list

import androidx.recyclerview.widget.DiffUtil
import app.wallet.WalletListRow

object WalletDiffCallback : DiffUtil.ItemCallback<WalletListRow>() {

    /**
     * Relies on WalletListRow equality, so any differing field causes a rebind.
     */
    override fun areContentsTheSame(oldItem: WalletListRow, newItem: WalletListRow): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: WalletListRow, newItem: WalletListRow): Boolean {
        return if (oldItem is WalletListRow.WalletData && newItem is WalletListRow.WalletData) {
            oldItem.wallet.id == newItem.wallet.id
        } else {
            oldItem is WalletListRow.AddWallet && newItem is WalletListRow.AddWallet
        }
    }
}
