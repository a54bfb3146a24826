package dashboard.wallet.list

import androidx.recyclerview.widget.DiffUtil
import app.wallet.WalletEvent2

/**
 * Wallet cards match by wallet id; there is at most one add card, so any two Add items match.
 */
object WalletDiffCallback : DiffUtil.ItemCallback<WalletEvent2>() {

    override fun areContentsTheSame(oldItem: WalletEvent2, newItem: WalletEvent2): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: WalletEvent2, newItem: WalletEvent2): Boolean {
        return if (oldItem is WalletEvent2.WalletData && newItem is WalletEvent2.WalletData) {
            oldItem.wallet.id == newItem.wallet.id
        } else {
            // A Data paired with an Add is never the same item.
            oldItem is WalletEvent2.AddWallet && newItem is WalletEvent2.AddWallet
        }
    }
}
