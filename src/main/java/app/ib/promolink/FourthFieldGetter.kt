/*
 * Selector that reads the promoUrl value, which may be null, from promo-link state.
 */
package app.ib.promolink

object FourthFieldGetter : (FenteFenPromoLinkState) -> String? {
    override fun invoke(state: FenteFenPromoLinkState): String? = state.promoUrl
}
