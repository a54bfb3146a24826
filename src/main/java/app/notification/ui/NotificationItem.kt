/*
 * Chooses what to draw for a carousel page: notification pages become a NotificationBanner, and
 * campaign pages draw nothing.
 */
package app.notification.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.bravenor.domain.model.notification.NotificationType
import dashboard.carousel.CarouselItem

@Composable
fun PageItemContent(
    pageItem: CarouselItem,
    onClosedClick: () -> Unit,
    onCardItemClick: (CarouselItem) -> Unit,
) {
    when (pageItem) {
        is CarouselItem.CampaignItem -> {
            // Campaign items are not rendered here
        }
        is CarouselItem.NotificationItem -> NotificationCard(
            pageItem,
            onClosedClick,
            onCardItemClick
        )
    }
}

@Composable
private fun NotificationCard(
    notificationItem: CarouselItem.NotificationItem,
    onClosedClick: () -> Unit,
    onCardItemClick: (CarouselItem) -> Unit,
) {
    val unit = notificationItem.value
    val title: String
    val text: String

    // PLATFORM shows a fixed string resource as the heading and the item's title as the message.
    // WARNING shows its title and text directly. Any other type gets blanks, which the check below
    // turns into drawing nothing.
    when (unit.notificationType) {
        NotificationType.PLATFORM -> {
            title = stringResource(2131952591)
            text = unit.title
        }
        NotificationType.WARNING -> {
            title = unit.title
            text = unit.text
        }
        else -> {
            title = ""
            text = ""
        }
    }
    // Both strings must be non-empty, so a WARNING item with empty text, or any unlisted type,
    // renders no banner.
    if (title.isNotEmpty() && text.isNotEmpty()) {
        // The card click is wrapped to pass the whole carousel item back, while the close click
        // carries no argument.
        NotificationBanner(
            title = title,
            message = text,
            notificationType = unit.notificationType,
            onClosedClick = { onClosedClick() },
            onCardItemClick = {
                onCardItemClick(notificationItem)
            }
        )
    }
}
