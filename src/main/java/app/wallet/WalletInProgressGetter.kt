/*
 * Exposes a wallet state's in-progress flag as a plain function value.
 */
package app.wallet

internal object WalletInProgressGetter: (WalletState) -> Boolean {
	override fun invoke(state: WalletState): Boolean {
	    return state.isInProgress
	}
}
