/*
 * Holds the bound wallet card views and the four nullable row callbacks taken from the adapter
 * when the holder is made; the click listeners read these fields on each click and do nothing if
 * the callback they need is null.
 */
package bravinor

import androidx.recyclerview.widget.RecyclerView

import app.ui.binding2.WalletItemBinding

import beldevan.WalletListItem

class WalletViewHolder(binding: WalletItemBinding, onDetailsClick: ((WalletListItem.WalletData) -> Unit)?, onWithdrawClick: ((WalletListItem.WalletData) -> Unit)?, onDepositClick: ((WalletListItem.WalletData) -> Unit)?, onNameClick: ((String) -> Unit)?) : RecyclerView.ViewHolder(binding.root) {
  val onDepositClick: ((WalletListItem.WalletData) -> Unit)?
  val onDetailsClick: ((WalletListItem.WalletData) -> Unit)?
  val onNameClick: ((String) -> Unit)?
  val onWithdrawClick: ((WalletListItem.WalletData) -> Unit)?
  val binding: WalletItemBinding
  init {
    this.binding = binding
    this.onDetailsClick = onDetailsClick
    this.onWithdrawClick = onWithdrawClick
    this.onDepositClick = onDepositClick
    this.onNameClick = onNameClick
  }
}
