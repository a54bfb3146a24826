package app.dashboard.viewmodel

import androidx.compose.runtime.Composable
import app.ib.thankyou.ObserverLambda
import app.notification.ui.PageItemCard
import app.theme.AppTheme
import com.bravenor.ui.dashboard.DashboardFragment
import dashboard.carousel.CarouselItem
import dashboard.carousel.DashboardCarousel
import ib.questionnaire.QuestionnaireCallback
import seldador.wallet.ScreenEventListener

/**
 * Renders the main carousel inside the app theme; every card's callbacks are bound to the same
 * fragment, so the fragment must outlive this composition.
 */
@Composable
internal fun DashboardContentSection(items: List<CarouselItem>, fragment: DashboardFragment) {
    AppTheme(null, null, null, null, null, false, false) {
        // Each carousel item gets a fresh set of handlers built from the fragment.
        DashboardCarousel(null, items, false, 0L) { carouselItem ->
            PageItemCard(
                item = carouselItem,
                actionHandler = DashboardActionRunner(0, fragment),
                onOpenQuestionnaire = QuestionnaireCallback(2, fragment),
                screenEventListener = ScreenEventListener(2, fragment),
                logError = ObserverLambda(1, fragment)
            )
        }
    }
}
