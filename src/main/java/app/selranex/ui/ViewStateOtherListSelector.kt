/*
 * Has the same shape as the main-carousel selector but reads the secondary carousel's visibility
 * and items, followed by the account-active flag.
 */
package app.selranex.ui

import dashboard.carousel.CarouselItem

object ViewStateOtherListSelector : (SelraNexState) -> Triple<Boolean, List<CarouselItem>, Boolean> {
    override fun invoke(it: SelraNexState): Triple<Boolean, List<CarouselItem>, Boolean> {
        return Triple(
            first = it.isSecondaryCarouselVisible,
            second = it.secondaryCarouselItems,
            third = it.isAccountActive,
        )
    }
}
