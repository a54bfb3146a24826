/*
 * Exposes a wallet state's wallet items as a function value, typed only as Any.
 */
package app.wallet

internal object WalletItemsGetter: (WalletState) -> Any {
	override fun invoke(state: WalletState): Any {
	    return state.walletItems
	}
}
