/*
 * Converts minimum-limit responses into currency-typed limits and looks a limit up by currency
 * code.
 */
package payment

import com.bravenor.data.remote.entity.response.transaction.TransactionMinLimitResponse
import java.math.BigDecimal
import java.util.Currency

fun List<TransactionMinLimitResponse>.toBalances(): ArrayList<TransactionMinLimit> {
    // Currency.getInstance throws for a code that is not ISO 4217, and BigDecimal throws
    // NumberFormatException for an amount string it cannot parse.
    return map { TransactionMinLimit(Currency.getInstance(it.currency.id), BigDecimal(it.amount)) }.toCollection(arrayListOf())
}

fun List<TransactionMinLimit>.findByCurrency(currency: Currency): TransactionMinLimit? {
    // Returns the first limit whose currency code matches, or null if none does.
    return find { it.currency.currencyCode == currency.currencyCode }
}
