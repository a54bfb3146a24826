/*
 * Draws the dashboard carousel for a fixed list of items, with each card's content built from the
 * fragment.
 */
package app.selranex.ui

import androidx.compose.runtime.Composable
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem
import dashboard.carousel.DashboardCarousel

class DashboardItemsContent(
    private val items: List<CarouselItem>,
    private val fragment: SelraNexFragment
) {
    @Composable
    operator fun invoke() {
        // The list is fixed when the class is built, so showing other items needs a new instance.
        DashboardCarousel(
            items = items,
            cardContent = DashboardCarouselContent(fragment),
        )
    }
}
