/*
 * Holds the wallet list rows and a progress flag that starts as true.
 */
package beldevan

data class BeldeVanState(
    val items: List<WalletListItem> = emptyList(),
    val isInProgress: Boolean = true,
)
