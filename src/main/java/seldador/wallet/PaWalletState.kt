/*
 * Screen state holding the list rows and the overlay flag; both start empty and hidden.
 */
package seldador.wallet

data class PaWalletState(
    val items: List<PaWalletItem> = listOf(),
    val isInProgress: Boolean = false,
)
