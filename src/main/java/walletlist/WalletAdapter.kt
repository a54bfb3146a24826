/*
 * Shows a list of wallet cards plus an add row in a RecyclerView, with diffing done by the
 * supplied ItemCallback. Screens set the nullable callback properties; each view holder gets
 * lambdas that read these properties at click time, so setting them after holders exist still
 * works. getItemViewType turns an item into a WalletViewType ordinal, and onCreateViewHolder turns
 * that ordinal back into the enum, so the two must stay in step. Each bind sets all listeners,
 * texts, the reserved block and up to three transaction rows for the wallet at that position.
 */
package walletlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardItemBinding
import app.ui.binding2.CardDetail2Binding
import apptest.MixedClickListener
import seldador.wallet.PaWalletItem
import transactions.TransactionBinder
import ui.util.AppFormatters
import ui.util.isZero
import dashboard.wallet.list.WalletViewType

class WalletAdapter(diffCallback: DiffUtil.ItemCallback<PaWalletItem>) : ListAdapter<PaWalletItem, RecyclerView.ViewHolder>(diffCallback) {

    var onCardClicked: ((PaWalletItem.WalletData) -> Unit)? = null
    var onDepositClicked: ((PaWalletItem.WalletData) -> Unit)? = null
    var onWithdrawClicked: ((PaWalletItem.WalletData) -> Unit)? = null
    var onTransferClicked: ((PaWalletItem.WalletData) -> Unit)? = null
    var onCurrencyChanged: ((String) -> Unit)? = null
    var onNameClicked: ((String) -> Unit)? = null
    var onAddClicked: (() -> Unit)? = null

    /**
     * WalletData maps to DATA and Divider to ADD; the when is exhaustive over these two item
     * types.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = when (getItem(position)) {
            is PaWalletItem.WalletData -> WalletViewType.DATA
            is PaWalletItem.Divider -> WalletViewType.ADD
        }
        // Returned as an ordinal because RecyclerView view types are ints; onCreateViewHolder
        // decodes it with values().
        return viewType.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only wallet cards are bound here; the add row's single listener is set once in
        // onCreateViewHolder.
        when (holder) {
            is WalletViewHolder -> {
                val wallet = getItem(position) as PaWalletItem.WalletData
                with(holder.binding) {
                    // Listeners are set again on every bind because holders are recycled and must
                    // not keep a previous wallet.
                    primaryButton.setOnClickListener(MultiClickListener(0, holder,  wallet))
                    okButton.setOnClickListener(SwitchClickListener(0, holder,  wallet))
                    cancelButton.setOnClickListener { holder.onWithdrawClicked?.invoke(wallet) }
                    confirmButton.setOnClickListener { holder.onTransferClicked?.invoke(wallet) }

                    valueText.text = AppFormatters.currencyName(holder.resources, wallet.wallet.currency.currencyCode)
                    titleText.text = AppFormatters.formatCurrency(wallet.wallet.balance, wallet.wallet.currency, null)
                    // With a zero reserved amount the reserved block is hidden, though its label
                    // text is still set below.
                    contentLayout.visibility = if (wallet.wallet.reserved.isZero()) View.GONE else View.VISIBLE
                    labelText.text = AppFormatters.formatCurrency(wallet.wallet.reserved, wallet.wallet.currency, null)
                    messageText.text = wallet.wallet.name
                    iconImage.setOnClickListener(MixedClickListener(1, holder,  wallet.wallet))
                    // Rows one to three appear only when that many transactions exist. For
                    // example, with two transactions rows one and two show and row three is gone.
                    // Each isVisible check reads the visibility set just before, so an index is
                    // only read when it exists.
                    firstRow.rootLayout.visibility = if (wallet.wallet.transactions.isNotEmpty()) View.VISIBLE else View.GONE
                    if(firstRow.rootLayout.isVisible) {
                        TransactionBinder.bind(
                            holder.firstTransactionRow,
                            wallet.wallet.transactions[0],
                        )
                    }
                    secondRow.rootLayout.visibility = if (wallet.wallet.transactions.size > 1) View.VISIBLE else View.GONE
                    if(secondRow.rootLayout.isVisible) {
                        TransactionBinder.bind(
                            holder.secondTransactionRow,
                            wallet.wallet.transactions[1],
                        )
                    }
                    thirdRow.rootLayout.visibility = if (wallet.wallet.transactions.size > 2) View.VISIBLE else View.GONE
                    if(thirdRow.rootLayout.isVisible) {
                        TransactionBinder.bind(
                            holder.thirdTransactionRow,
                            wallet.wallet.transactions[2],
                        )
                    }
                }
            }
            else -> Unit
        }
    }

    /**
     * The view type is used as an index into values(), so it must be an ordinal produced by
     * getItemViewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (WalletViewType.values()[viewType]) {
            WalletViewType.DATA ->
                WalletViewHolder(
                    binding = CardDetail2Binding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onCardClicked = { onCardClicked?.invoke(it) },
                    onDepositClicked = { onDepositClicked?.invoke(it) },
                    onWithdrawClicked = { onWithdrawClicked?.invoke(it) },
                    onTransferClicked = { onTransferClicked?.invoke(it) },
                    onCurrencyChanged = { onCurrencyChanged?.invoke(it) },
                )

            WalletViewType.ADD -> {
                WalletAddViewHolder(
                    CardItemBinding.inflate(LayoutInflater.from(parent.context), parent).apply {
                        contentCard.setOnClickListener {
                            onAddClicked?.invoke()
                        }
                    }.root
                )
            }
        }
}
