/*
 * Selector that reads the promoHtml value, which may be null, from promo-link state.
 */
package app.ib.promolink

object FifthFieldGetter : (FenteFenPromoLinkState) -> String? {
    override fun invoke(state: FenteFenPromoLinkState): String? = state.promoHtml
}
