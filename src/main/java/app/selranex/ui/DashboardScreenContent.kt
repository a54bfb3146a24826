/*
 * Shows the transaction list for the given items and fragment inside the app theme.
 */
package app.selranex.ui

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import app.wallet.ui.TransactionListLambda
import com.bravenor.ui.selranex.SelraNexFragment
import dashboard.carousel.CarouselItem

class DashboardScreenContent(
    private val items: List<CarouselItem>,
    private val fragment: SelraNexFragment
) {
    @Composable
    operator fun invoke() {
        AppTheme.ProvideAppTheme {
            // The list content is built and then called right away within the themed scope.
            TransactionListLambda(1, items, fragment)()
        }
    }
}
