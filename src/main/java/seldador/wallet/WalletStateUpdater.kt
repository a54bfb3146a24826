/*
 * Defines a function returning a copy of the state with isInProgress set.
 */
package seldador.wallet

val WalletStateUpdater = { state: PaWalletState ->
    state.copy(isInProgress = true)
}
