/*
 * Wraps the dashboard carousel in the app theme so its cards pick up the theme's styling.
 */
package app.selranex.ui

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem

class DashboardScaffoldContent(
    private val items: List<CarouselItem>,
    private val fragment: SelraNexFragment,
) {
    @Composable
    operator fun invoke() {
        AppTheme.ProvideAppTheme {
            // The trailing () calls the new instance's composable right away, inside the theme
            // block.
            DashboardItemsContent(items, fragment)()
        }
    }
}
