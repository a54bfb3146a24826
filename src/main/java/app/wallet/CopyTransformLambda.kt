/*
 * Reducer that returns a copy of the wallet state with isInProgress set.
 */
package app.wallet

internal object CopyTransformLambda : (WalletState) -> WalletState {
    override fun invoke(reduceState: WalletState) = reduceState.copy(isInProgress = true)
}
