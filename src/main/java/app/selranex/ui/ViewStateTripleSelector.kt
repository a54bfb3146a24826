/*
 * Bundles document-expiration visibility with the main carousel's visibility and items. Unlike the
 * carousel selectors, both booleans come first and the list comes last.
 */
package app.selranex.ui

import dashboard.carousel.CarouselItem

object ViewStateTripleSelector : (SelraNexState) -> Triple<Boolean, Boolean, List<CarouselItem>> {
    override fun invoke(it: SelraNexState): Triple<Boolean, Boolean, List<CarouselItem>> {
        return Triple(
            first = it.isDocumentExpirationViewVisible,
            second = it.isMainCarouselVisible,
            third = it.mainCarouselItems,
        )
    }
}
