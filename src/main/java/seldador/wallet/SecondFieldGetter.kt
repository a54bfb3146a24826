/*
 * Function object that returns a PaWalletState's in-progress flag, boxed as Any.
 */
package seldador.wallet

object SecondFieldGetter : (PaWalletState) -> Any {
    override fun invoke(state: PaWalletState): Any = state.isInProgress
}
