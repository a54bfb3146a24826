/*
 * Currency codes whose symbol formatCurrency overrides with its own mapping.
 */
package ui.util

object SpecialCurrencies {
    val specialSymbolCurrencies: List<String> = listOf("CHF", "PLN", "ZAR")
}
