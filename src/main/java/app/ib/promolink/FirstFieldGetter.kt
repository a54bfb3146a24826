/*
 * Selector that reads the in-progress flag from promo-link state.
 */
package app.ib.promolink

object FirstFieldGetter : (FenteFenPromoLinkState) -> Boolean {
    override fun invoke(state: FenteFenPromoLinkState): Boolean = state.isInProgress
}
