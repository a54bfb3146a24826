/*
 * Tells DiffUtil that two wallet rows are the same item when their wallet IDs match and any two
 * dividers are one item; a wallet row and a divider never match.
 */
package bravinor

import androidx.recyclerview.widget.DiffUtil

import beldevan.WalletListItem

object WalletDiffCallback : DiffUtil.ItemCallback<WalletListItem>() {
  override final fun areContentsTheSame(old: WalletListItem, new: WalletListItem): Boolean {
    // Unchanged contents means the items are equal by ==, so any differing field triggers a
    // rebind.
    return old == new
  }
  override final fun areItemsTheSame(old: WalletListItem, new: WalletListItem): Boolean {
    if (old is WalletListItem.WalletData && new is WalletListItem.WalletData) {
      return old.wallet.id == new.wallet.id
    }
    return old is WalletListItem.Divider && new is WalletListItem.Divider
  }
}
