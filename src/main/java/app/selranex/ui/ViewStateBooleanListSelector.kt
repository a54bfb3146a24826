/*
 * Bundles main carousel visibility, its items and the account-active flag into one Triple. The
 * Triple's structural equality changes whenever any of the three does.
 */
package app.selranex.ui

import dashboard.carousel.CarouselItem

object ViewStateBooleanListSelector : (SelraNexState) -> Triple<Boolean, List<CarouselItem>, Boolean> {
    override fun invoke(it: SelraNexState): Triple<Boolean, List<CarouselItem>, Boolean> {
        return Triple(
            first = it.isMainCarouselVisible,
            second = it.mainCarouselItems,
            third = it.isAccountActive,
        )
    }
}
