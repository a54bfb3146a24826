package app.selranex.ui

import app.account.model.User
import dashboard.carousel.CarouselItem

/**
 * Represents the UI state of the IB dashboard screen.
 *
 * This data class holds all information needed to render the IB dashboard, including
 * loading states, carousel visibility and items, and user account status.
 *
 * @property inProgress Indicates if a loading operation is currently in progress.
 * @property ibState The current state of the IB account and related information.
 * @property isMainCarouselVisible Whether the main carousel is visible to the user.
 * @property mainCarouselItems The list of main carousel items to display.
 * @property isSecondaryCarouselVisible Whether the secondary carousel is visible to the user.
 * @property secondaryCarouselItems The list of secondary carousel items to display.
 * @property userStatus The account status of the user, or null if not determined.
 * @property isAccountActive Indicates if the user's account is currently active.
 * @property isDocumentExpirationViewVisible Whether the document expiration view is visible to the user.
 *
 * Defaults describe the first load: in progress, both carousels hidden and empty, and no user
 * status known until a refresh fills it.
 */
data class SelraNexState(
    val inProgress: Boolean = true,
    val ibState: IbState = IbState(),
    val isMainCarouselVisible: Boolean = false,
    val mainCarouselItems: List<CarouselItem> = emptyList(),
    val isSecondaryCarouselVisible: Boolean = false,
    val secondaryCarouselItems: List<CarouselItem> = emptyList(),
    val userStatus: User.AccountStatus? = null,
    val isAccountActive: Boolean = false,
    val isDocumentExpirationViewVisible: Boolean = false,
)
