/*
 * Renders one carousel page as a card and wires each card callback to the fragment's view model.
 * Action clicks, plain clicks and dismissals are forwarded with the item they concern. The theme
 * choice is read from the view model's dark-theme setting each time the card asks for it.
 */
package app.selranex.ui

import androidx.compose.runtime.Composable
import app.notification.ui.PageItemComposables
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem
import androidx.compose.foundation.pager.PagerScope

class DashboardCarouselContent(
    private val fragment: SelraNexFragment,
) : @Composable PagerScope.(CarouselItem) -> Unit {
    /**
     * This implements a composable extension function type, so the pager receiver arrives as the
     * first parameter and the item as the second.
     */
    @Composable
    override fun invoke(
        scope: PagerScope,
        item: CarouselItem,
    ) {
        PageItemComposables.PageItemCard(
            item = item,
            onActionClick = {
                fragment.viewModel.sendAction(it)
            },
            onClick = {
                fragment.viewModel.logClick(it)
            },
            onDismiss = {
                fragment.viewModel.dismissCarouselWidget(it)
            },
            useDarkTheme = {
                fragment.viewModel.loadDarkThemeSettings()
            },
        )
    }
}
