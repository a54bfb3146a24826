/*
 * Holds the bound card views and the click callbacks for one wallet row. The adapter builds it
 * with callbacks that forward to its own properties, and its bind step reads the binding,
 * resources and transaction row bindings kept here. Callbacks may be null, and callers invoke them
 * with a safe call.
 */
package walletlist

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemRowBinding2
import app.ui.binding2.CardDetail2Binding
import seldador.wallet.PaWalletItem

class WalletViewHolder(val binding: CardDetail2Binding,val onCardClicked: ((PaWalletItem.WalletData) -> Unit)?,val onDepositClicked: ((PaWalletItem.WalletData) -> Unit)?,
    val onWithdrawClicked: ((PaWalletItem.WalletData) -> Unit)?,val onTransferClicked: ((PaWalletItem.WalletData) -> Unit)?,
    val onCurrencyChanged: ((String) -> Unit)?) : RecyclerView.ViewHolder(binding.rootCard) {

    /**
     * Kept so binding can look up currency names without reaching back to the parent.
     */
    val resources = binding.rootCard.resources
    /**
     * Row bindings are made once per holder and reused on every bind, instead of being bound again
     * each time.
     */
    val firstTransactionRow = ItemRowBinding2.bind(binding.firstRow.rootLayout)
    val secondTransactionRow = ItemRowBinding2.bind(binding.secondRow.rootLayout)
    val thirdTransactionRow = ItemRowBinding2.bind(binding.thirdRow.rootLayout)
}
