/*
 * Bundles legal entity, selected IB code and landing pages so that LandingPagesCollector receives
 * them together.
 */
package app.ib.promo

import com.bravenor.common.LegalEntity

object PromoStateTripleMapper :
    (FenteFenPromoState) -> Triple<LegalEntity?, String?, List<FenteFenPromoState.PromoLandingPageItem>?> {
    override fun invoke(state: FenteFenPromoState) = Triple(
        state.legalEntity,
        state.selectedIbCode,
        state.landingPages,
    )
}
