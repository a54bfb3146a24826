package app.dashboard.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ib.thankyou.ObserverLambda
import app.notification.ui.PageItemCard
import app.theme.AppTheme
import com.bravenor.ui.dashboard.DashboardFragment
import dashboard.carousel.CarouselItem
import dashboard.carousel.DashboardCarousel
import ib.questionnaire.QuestionnaireCallback

/**
 * Renders the main carousel inside the app theme; every card's callbacks are bound to the same
 * fragment, so the fragment must outlive this composition.
 */
@Composable
internal fun DashboardContentSection(items: List<CarouselItem>, fragment: DashboardFragment) {
    AppTheme {
        // Each carousel item gets a fresh set of handlers built from the fragment: close hides the
        // carousel, card and text open the item, the button runs the item's action.
        DashboardCarousel(Modifier, items, false, 0L) { carouselItem ->
            PageItemCard(
                pageItem = carouselItem,
                onClosedClick = DashboardActionRunner(0, fragment),
                onCardItemClick = QuestionnaireCallback(2, fragment),
                onTextClick = QuestionnaireCallback(2, fragment),
                onButtonClick = { ObserverLambda(1, fragment)(it) },
            )
        }
    }
}
