/*
 * Handles a tap on a landing page by storing it as selected and rebuilding the items around it.
 */
package app.ib.promo

/** Selects the clicked landing page. */
class PromoLandingPageSelected(
    val fragment: IbPromoMaterialsFragment,
) : (FenteFenPromoState.PromoLandingPageItem) -> Unit {
    override fun invoke(item: FenteFenPromoState.PromoLandingPageItem) {
        with(fragment.promoViewModel) {

            selectedLandingPage = item.landingPage
            // The new list reaches LandingPagesCollector, which reports the selection.
            setState { copy(landingPages = buildLandingPageItems(item.landingPage)) }
        }
    }
}
