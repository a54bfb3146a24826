/*
 * Holds one wallet card's binding, the click callbacks passed in when the holder is created, and
 * bindings for the card's three transaction rows.
 */
package dashboard.wallet.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardDetail2Binding
import app.ui.binding2.ItemRowBinding2
import app.wallet.WalletListRow

class WalletViewHolder(
    val binding: CardDetail2Binding,
    val onWalletClick: ((WalletListRow.WalletData) -> Unit)?,
    val onDepositClick: ((WalletListRow.WalletData) -> Unit)?,
    val onWithdrawClick: ((WalletListRow.WalletData) -> Unit)?,
    val onTransferClick: ((WalletListRow.WalletData) -> Unit)?,
    val onCurrencyChanged: ((String) -> Unit)?,
) : RecyclerView.ViewHolder(binding.rootCard) {

    /**
     * Row bindings are built once per holder from each included row's root layout, so the adapter
     * reuses them on every bind without looking up views again.
     */
    val firstTransactionView = ItemRowBinding2.bind(binding.firstRow.rootLayout)
    val secondTransactionView = ItemRowBinding2.bind(binding.secondRow.rootLayout)
    val thirdTransactionView = ItemRowBinding2.bind(binding.thirdRow.rootLayout)
}
