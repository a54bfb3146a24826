package app.selranex.ui

import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem

/**
 * A tapped notification card opens its notification; campaign cards are not shown on this
 * screen.
 */
class CarouselItemClickLambda(private val fragment: SelraNexFragment) : (CarouselItem) -> Unit {
    override fun invoke(item: CarouselItem) {
        if (item is CarouselItem.NotificationItem) {
            fragment.viewModel.sendAction(SelraNexAction.NavigateToNotification(item.value))
        }
    }
}
