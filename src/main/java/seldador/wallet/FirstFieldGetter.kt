/*
 * Function object that returns a PaWalletState's items, typed only as Any.
 */
package seldador.wallet

object FirstFieldGetter : (PaWalletState) -> Any {
    override fun invoke(state: PaWalletState): Any = state.items
}
