/*
 * A currency paired with a minimum transaction amount, compared by value.
 */
package payment

import java.math.BigDecimal
import java.util.Currency

class TransactionMinLimit(
    val currency: Currency,
    val amount: BigDecimal
) {
    override fun toString(): String {
        return "TransactionMinLimit(currency=$currency, amount=$amount)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is TransactionMinLimit) return false

        if (currency != other.currency) return false
        // BigDecimal equality also compares scale, so limits of 10 and 10.00 count as different,
        // and their hash codes differ too.
        if (amount != other.amount) return false

        return true
    }

    override fun hashCode(): Int {
        var result = currency.hashCode()
        result = 31 * result + amount.hashCode()
        return result
    }
}
