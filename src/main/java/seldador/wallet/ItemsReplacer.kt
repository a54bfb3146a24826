/*
 * State reducer that swaps in the given item list and keeps the progress flag.
 */
package seldador.wallet

class ItemsReplacer(private val items: ArrayList<PaWalletItem>) : Function1<PaWalletState, PaWalletState> {
    override fun invoke(it: PaWalletState) = it.copy(items = items)
}
