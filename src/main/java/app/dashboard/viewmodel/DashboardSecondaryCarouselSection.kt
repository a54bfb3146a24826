/*
 * Composable that shows the secondary carousel, rendering each item as page content with a close
 * handler and a card handler, both built anew per item from the fragment; it adds no AppTheme
 * wrapper of its own.
 */
package app.dashboard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.notification.ui.PageItemContent
import app.ui.register.CallbackHandler
import com.bravenor.ui.dashboard.DashboardFragment
import dashboard.carousel.CarouselItem
import dashboard.carousel.DashboardCarousel
import calnorix.CalnoRixLambda

@Composable
internal fun DashboardSecondaryCarouselSection(
    items: List<CarouselItem>,
    fragment: DashboardFragment
) {
    DashboardCarousel(Modifier, items, false, 0L) { carouselItem ->
        PageItemContent(
            pageItem = carouselItem,
            onClosedClick = CalnoRixLambda(2, fragment),
            onCardItemClick = { CallbackHandler(4, fragment)(it) }
        )
    }
}
