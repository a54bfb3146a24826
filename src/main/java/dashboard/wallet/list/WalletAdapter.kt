/*
 * Renders the wallet list in a RecyclerView with two row kinds: wallet cards and an add card.
 * getItemViewType turns each row's type into a WalletViewType ordinal, and onCreateViewHolder
 * turns that ordinal back into the matching holder. onBindViewHolder fills wallet cards with
 * formatted amounts and up to three transactions. The click callbacks are public vars set by
 * callers: wallet cards read them at bind time, and the add card reads onAddClick at click time.
 */
package dashboard.wallet.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardDetail2Binding
import app.ui.binding2.CardItemBinding
import app.wallet.WalletListRow
import transaction.TransactionBinder
import ui.util.AppFormatters
import ui.util.isZero

class WalletAdapter(diffCallback: DiffUtil.ItemCallback<WalletListRow>) :
    ListAdapter<WalletListRow, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Callbacks stay null until set; a null callback makes the matching tap do nothing, because
     * every invocation goes through ?.invoke.
     */
    var onWalletClick: ((WalletListRow.WalletData) -> Unit)? = null
    var onDepositClick: ((WalletListRow.WalletData) -> Unit)? = null
    var onWithdrawClick: ((WalletListRow.WalletData) -> Unit)? = null
    var onTransferClick: ((WalletListRow.WalletData) -> Unit)? = null
    var onCurrencyChanged: ((String) -> Unit)? = null
    var onAddClick: (() -> Unit)? = null

    /**
     * The when has no else branch, so a new WalletListRow subtype will not compile until it is
     * given a view type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is WalletListRow.WalletData -> WalletViewType.DATA
            is WalletListRow.AddWallet -> WalletViewType.ADD
        }.ordinal
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
    ) {
        // Add cards need no binding because their click handling is set up when the holder is
        // created. The cast below holds because WalletViewHolder is created only for DATA rows.
        if (holder is WalletViewHolder) {
            val item = getItem(position) as WalletListRow.WalletData
            holder.apply {
                binding.apply {
                    // Listeners are reassigned on every bind, so a recycled holder reports the row
                    // it now shows, not the row it was first bound to.
                    primaryButton.setOnClickListener {
                        onWalletClick?.invoke(item)
                    }

                    okButton.setOnClickListener {
                        onDepositClick?.invoke(item)
                    }

                    cancelButton.setOnClickListener {
                        onWithdrawClick?.invoke(item)
                    }

                    // Inside this apply, this is the card's Resources, which currencyDescription
                    // takes as its first argument.
                    rootCard.resources.apply {
                        valueText.text = AppFormatters.currencyDescription(
                            this,
                            item.wallet.currency.currencyCode,
                            null,
                        )
                        titleText.text = AppFormatters.formatCurrency(
                            item.wallet.balance,
                            item.wallet.currency,
                            null,
                        )
                        // The reserved section appears only when reserved is non-zero. A reserved
                        // amount of 0 hides it, but its label text is still set.
                        contentLayout.isVisible = !item.wallet.reserved.isZero()
                        labelText.text = AppFormatters.formatCurrency(
                            item.wallet.reserved,
                            item.wallet.currency,
                            null,
                        )
                        messageText.text = item.wallet.name
                    }

                    iconImage.setOnClickListener {
                        onCurrencyChanged?.invoke(item.wallet.currency.currencyCode)
                    }

                    confirmButton.setOnClickListener {
                        onTransferClick?.invoke(item)
                    }

                    // Only the first three transactions in the list are shown. Each row's
                    // visibility is reset on every bind, because a recycled card may still show
                    // rows from a wallet with more transactions. With two transactions, rows one
                    // and two show and row three is hidden.
                    firstRow.rootLayout.isGone = item.wallet.transactions.isEmpty()
                    // A row is bound only when its index exists; a hidden row keeps its old
                    // content, but it stays out of view.
                    item.wallet.transactions.getOrNull(0)?.apply {
                        TransactionBinder.bind(
                            holder.firstTransactionView,
                            this,
                        )
                    }

                    secondRow.rootLayout.isVisible =
                        item.wallet.transactions.size > 1
                    item.wallet.transactions.getOrNull(1)?.apply {
                        TransactionBinder.bind(
                            holder.secondTransactionView,
                            this,
                        )
                    }

                    thirdRow.rootLayout.isVisible =
                        item.wallet.transactions.size > 2
                    item.wallet.transactions.getOrNull(2)?.apply {
                        TransactionBinder.bind(
                            holder.thirdTransactionView,
                            this,
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        // viewType is the ordinal produced by getItemViewType, so it indexes
        // WalletViewType.entries directly.
        return when (WalletViewType.entries[viewType]) {
            WalletViewType.DATA -> {
                // The callback values at this moment are copied into the holder's properties, so
                // later changes to the adapter's vars do not reach those properties.
                // onBindViewHolder reads the adapter's vars instead.
                WalletViewHolder(
                    binding =
                        CardDetail2Binding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                            false,
                        ),
                    onWalletClick = onWalletClick,
                    onDepositClick = onDepositClick,
                    onWithdrawClick = onWithdrawClick,
                    onTransferClick = onTransferClick,
                    onCurrencyChanged = onCurrencyChanged
                )
            }

            WalletViewType.ADD -> {
                // The lambda reads onAddClick only when the card is clicked, so assigning it after
                // holders exist still takes effect.
                AddViewHolder(
                    onAddClicked = { onAddClick?.invoke() },
                    binding =
                        CardItemBinding.inflate(
                            LayoutInflater.from(parent.context),
                            parent,
                        ),
                )
            }
        }
    }
}
