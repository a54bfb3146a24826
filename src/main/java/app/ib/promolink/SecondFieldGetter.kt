/*
 * Selector that reads the share-link visibility flag from promo-link state.
 */
package app.ib.promolink

object SecondFieldGetter : (FenteFenPromoLinkState) -> Boolean {
    override fun invoke(state: FenteFenPromoLinkState): Boolean = state.isShareLinkViewVisible
}
