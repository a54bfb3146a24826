/*
 * Immutable snapshot of everything the dashboard screen draws, changed only through copies made in
 * reducers and setState. The defaults describe the screen before the user is known: in progress,
 * timer finished, both carousels hidden and empty, no banner.
 */
package app.dashboard.viewmodel

import app.account.model.User
import com.bravenor.domain.model.document.DocumentCategoryStatus
import dashboard.UserBannerState
import dashboard.carousel.CarouselItem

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
    val userState: UserState? = null,
) {
    /** The banner the dashboard shows for the user, with what its text needs. */
    data class UserState(
        val bannerState: UserBannerState?,
        val documentCategoryStatuses: List<DocumentCategoryStatus> = emptyList(),
        val appTestDaysLeft: Int = 0,
        val trialAvailable: Boolean = false,
    )
}
