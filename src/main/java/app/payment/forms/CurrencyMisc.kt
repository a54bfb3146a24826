package app.payment.forms

import java.math.BigDecimal

/**
 * Per-currency amount bounds and the number of decimal places accepted.
 */
data class CurrencyMisc(
    val currencyCode: String,
    val minAmount: BigDecimal,
    val maxAmount: BigDecimal,
    val acceptedDecimals: Int
)
