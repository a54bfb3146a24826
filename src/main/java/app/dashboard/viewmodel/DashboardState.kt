package app.dashboard.viewmodel

import app.account.model.User
import com.bravenor.domain.model.document.DocumentCategoryStatus
import dashboard.carousel.CarouselItem

/**
 * Defaults describe the first frame: loading in progress, both carousels hidden, timer treated as
 * finished.
 */
data class DashboardState(
    val name: String = "",
    val userStatus: User.AccountStatus? = null,
    val missingDocumentCategories: List<DocumentCategoryStatus> = emptyList(),
    val timerState: BrisaRenTimerState = BrisaRenTimerState(),
    val isBrisaRenTimerFinished: Boolean = true,
    val isInProgress: Boolean = true,
    val isMainCarouselVisible: Boolean = false,
    val mainCarouselItems: List<CarouselItem> = emptyList(),
    val isSecondaryCarouselVisible: Boolean = false,
    val secondaryCarouselItems: List<CarouselItem> = emptyList(),
    val isUserActive: Boolean = false,
    val isDocumentExpirationViewVisible: Boolean = false,
)
