/*
 * Pairs a wallet currency with whether it is the default one.
 */
package app.register

import java.util.Currency

data class DefaultWallet(
    val currency: Currency,
    val isDefault: Boolean
)
