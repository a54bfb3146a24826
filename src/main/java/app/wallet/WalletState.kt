/*
 * Immutable screen state holding the wallet rows and a progress flag.
 */
package app.wallet

data class WalletState(
    val walletItems: List<WalletListRow> = emptyList(),
    val isInProgress: Boolean = false,
)
