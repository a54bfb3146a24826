/*
 * Reduces a promo state to its isInProgress flag.
 */
package app.ib.promo

object ItemSelector : Function1<FenteFenPromoState, Boolean> {
    override fun invoke(it: FenteFenPromoState): Boolean {
        return it.isInProgress
    }
}
