package app.dashboard.viewmodel

import androidx.compose.runtime.Composable
import app.notification.ui.PageItemContent
import app.ui.register.CallbackHandler
import com.bravenor.ui.dashboard.DashboardFragment
import dashboard.carousel.CarouselItem
import dashboard.carousel.DashboardCarousel
import calnorix.CalnoRixLambda

/**
 * Secondary carousel is drawn without its own theme wrapper, so it relies on whatever theme the
 * caller already applied.
 */
@Composable
internal fun DashboardSecondaryCarouselSection(
    items: List<CarouselItem>,
    fragment: DashboardFragment
) {
    DashboardCarousel(null, items, false, 0L) { carouselItem ->
        PageItemContent(
            item = carouselItem,
            onClick = CalnoRixLambda(2, fragment),
            actionHandler = CallbackHandler(4, fragment)
        )
    }
}
