/*
 * Selector that reads the flag that enables short-URL generation from promo-link state.
 */
package app.ib.promolink

object ThirdFieldGetter : (FenteFenPromoLinkState) -> Boolean {
    override fun invoke(state: FenteFenPromoLinkState): Boolean = state.isGenerateShortUrlEnabled
}
