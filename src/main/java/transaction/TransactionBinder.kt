package transaction

import app.ui.binding2.ItemRowBinding2
import com.bravenor.domain.model.wallet.Transaction
import formats.DateFormats
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ui.util.formatCurrency

/**
 * Fills one transaction preview row of a wallet card: type name, creation date and the amount in
 * the source wallet's currency. The amount is left empty when either part of it is missing.
 */
object TransactionBinder {
    fun bind(row: ItemRowBinding2, transaction: Transaction) {
        row.labelText.text = transaction.transactionTypeName
        row.valueText.text = DateTimeFormatter.ofPattern(DateFormats.datePattern)
            .withZone(ZoneId.systemDefault())
            .format(transaction.createdDate)
        val amount = transaction.fromWalletAmount
        val currency = transaction.fromWalletCurrency
        row.balanceText.text = if (amount != null && currency != null) formatCurrency(amount, currency, null) else ""
    }
}
