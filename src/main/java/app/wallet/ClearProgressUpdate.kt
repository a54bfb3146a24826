/*
 * Reducer returning a copy of the state with progress cleared and rows unchanged.
 */
package app.wallet

object ClearProgressUpdate : (WalletState) -> WalletState {
    override fun invoke(state: WalletState) = state.copy(isInProgress = false)
}
