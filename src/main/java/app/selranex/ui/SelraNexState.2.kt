package app.selranex.ui

import app.account.model.User.AccountStatus
import dashboard.carousel.CarouselItem

/**
 * Defaults describe the first load: in progress, both carousels hidden and empty, and no user
 * status known until a refresh fills it.
 */
data class SelraNexState(
    val isInProgress: Boolean = true,
    val ibState: IbState = IbState(),
    val isMainCarouselVisible: Boolean = false,
    val mainCarouselItems: List<CarouselItem> = emptyList(),
    val isSecondaryCarouselVisible: Boolean = false,
    val secondaryCarouselItems: List<CarouselItem> = emptyList(),
    val userStatus: AccountStatus? = null,
    val isUserActive: Boolean = false,
    val isDocumentExpirationViewVisible: Boolean = false
)
