/*
 * For kind 4, each emitted triple sets the carousel view's visibility and, when it is shown, its
 * Compose content; any other kind ignores the value. The fragment and binding are typed Any and
 * cast on every emission, so pairing kind 4 with another fragment or binding fails with a
 * ClassCastException at the first value.
 */
package app.ui.listeners

import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import app.notification.ui.PageItemContent
import app.selranex.ui.CarouselItemClickLambda
import app.theme.AppTheme
import app.ui.binding2.FragmentSelraNexBinding
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem
import dashboard.carousel.DashboardCarousel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 4 shows the IB dashboard's main carousel while it is enabled, holds items and the account
 * is active; closing it hides it.
 */
class StatusConsumer(
    private val kind: Int,
    private val fragment: Any,
    private val binding: Any,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            4 -> {
                // The value must be a Triple, read in order as the visibility flag, the item list
                // and the account-active flag.
                val (isVisible, items, isAccountActive) = value as Triple<*, *, *>
                val dashboardFragment = fragment as SelraNexFragment
                val carouselView = (binding as FragmentSelraNexBinding).ibMainCarouselView
                @Suppress("UNCHECKED_CAST")
                val carouselItems = items as List<CarouselItem>
                // Comparing with true counts a null or non-Boolean flag as false; for example
                // (true, [a], null) hides the carousel.
                val showCarousel = isVisible == true && carouselItems.isNotEmpty() && isAccountActive == true
                carouselView.isVisible = showCarousel
                if (showCarousel) {
                    // Content is set only on the shown path, so a hidden carousel keeps whatever
                    // composition it had before.
                    carouselView.setContent {
                        AppTheme {
                            DashboardCarousel(Modifier, carouselItems, false, 0L) { item ->
                                PageItemContent(
                                    pageItem = item,
                                    onClosedClick = { dashboardFragment.viewModel.hideMainCarousel() },
                                    onCardItemClick = CarouselItemClickLambda(dashboardFragment),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
