package transactions

import app.ui.binding2.ItemRowBinding2
import app.wallet2.formatAmount
import app.wallet2.getDirectionLabel
import com.bravenor.domain.model.wallet.Transaction

/**
 * Fills one preview row of a wallet card: the transaction type and its amount, with the direction
 * and the status beneath.
 */
object TransactionBinder {
    fun bind(row: ItemRowBinding2, transaction: Transaction) {
        val resources = row.rootLayout.resources
        row.labelText.text = transaction.transactionTypeName
        row.valueText.text = formatAmount(resources, transaction)
        row.rateText.text = getDirectionLabel(resources, transaction)
        row.totalText.text = resources.getString(transaction.state.stringResourceName)
    }
}
