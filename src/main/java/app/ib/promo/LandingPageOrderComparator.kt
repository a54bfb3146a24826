package app.ib.promo

// Orders landing page items by the order of their landing page.
class LandingPageOrderComparator : Comparator<FenteFenPromoState.PromoLandingPageItem> {
    override fun compare(
        first: FenteFenPromoState.PromoLandingPageItem,
        second: FenteFenPromoState.PromoLandingPageItem,
    ) = compareValues(first.landingPage.order, second.landingPage.order)
}
