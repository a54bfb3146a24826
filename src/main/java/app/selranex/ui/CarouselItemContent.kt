/*
 * Renders one pager page for a carousel item, sending card clicks to a handler built from the
 * fragment and the close button to the fragment's view model.
 */
package app.selranex.ui

import androidx.compose.runtime.Composable
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem
import app.notification.ui.PageItemContent
import androidx.compose.foundation.pager.PagerScope

class CarouselItemContent(private val fragment: SelraNexFragment) {
    @Composable
    operator fun invoke(
        carouselScope: PagerScope,
        carouselItem: CarouselItem
    ) {
        // Each recomposition builds a new click handler from the same fragment.
        PageItemContent(
            pageItem = carouselItem,
            onCardItemClick = CarouselItemClickLambda(fragment),
            onClosedClick = { fragment.viewModel.hideSecondaryCarousel() }
        )
    }
}
