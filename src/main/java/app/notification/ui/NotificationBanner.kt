/*
 * Draws a bordered notification card whose border color, background and leading icon tint depend
 * on the notification type id. Id 2 gets the platform styling and every other id gets the warning
 * styling. NotificationBanner places a header row above a one-line message row; the header holds a
 * leading icon, a one-line title and a trailing close image. Taps go back through two callbacks,
 * one for the close image and one for the card. notificationColor is called for both the border
 * and the icon tint, so the two always match.
 */
package app.notification.ui

import com.bravenor.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.Theme
import app.theme.bodyLargeStyle
import app.theme.platformNotificationBackground
import app.theme.textPrimary
import app.theme.titleMediumStyle
import app.theme.warning
import app.theme.warningBackground
import com.bravenor.domain.model.notification.NotificationType

/**
 * closeIconResId is drawn as the leading icon, tinted by type, and iconResId as the untinted
 * trailing image wired to onClosedClick. Title and message are shown as given, with no
 * empty-string check here.
 */
@Composable
internal fun NotificationBanner(
    iconResId: Int = R.drawable.ic_collapse,
    closeIconResId: Int = R.drawable.ic_warning_notification,
    title: String,
    message: String,
    notificationType: NotificationType,
    onClosedClick: () -> Unit,
    onCardItemClick: () -> Unit
) {
    // Modifier order matters here. Border and background cover the full card shape, then padding
    // is applied, and clickable comes after padding. So onCardItemClick only reacts to taps inside
    // the padded content area, not on the padding ring. Moving clickable before padding would
    // widen the hit area and the ripple to the whole card.
    Column(
        Modifier
            .fillMaxWidth()
            .border(
                width = Theme.dimensions.borderStrokeSize1,
                color = notificationColor(notificationType),
                shape = Theme.shapes.medium
            )
            .background(
                when (notificationType.id) {
                    // This repeats the id test in notificationColor. Id 2 pairs the primary border
                    // with the platform background, and any other id, e.g. 5, pairs the warning
                    // border with the warning background. Changing one mapping without the other
                    // makes them mismatch.
                    2 -> Theme.colors.platformNotificationBackground
                    else -> Theme.colors.warningBackground
                }, Theme.shapes.medium
            )
            .padding(Theme.paddings.medium)
            .clickable(onClick = onCardItemClick),
        verticalArrangement = Arrangement.spacedBy(Theme.paddings.small),
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = closeIconResId),
                    contentDescription = stringResource(2131952591),
                    modifier = Modifier
                        .size(Theme.dimensions.iconSize24)
                        .padding(Theme.paddings.padding2),
                    colorFilter = ColorFilter.tint(notificationColor(notificationType))
                )
                Spacer(Modifier.width(Theme.paddings.small))
                // weight(1f) gives the title whatever width the icon, spacer and close image
                // leave, which keeps the close image pinned to the end. With softWrap off and one
                // line, a long title is cut with an ellipsis instead of pushing the close image
                // out.
                Text(
                    text = title,
                    modifier = Modifier.weight(1f),
                    color = Theme.colors.textPrimary,
                    style = Theme.typography.titleMediumStyle,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
                // clickable comes before padding here, so the start padding is part of the
                // tappable close area.
                Image(
                    painterResource(iconResId),
                    contentDescription = stringResource(R.string.common_cd_close_icon),
                    modifier = Modifier
                        .clickable(onClick = onClosedClick)
                        .padding(start = Theme.paddings.small)
                )
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The message is also a single ellipsized line. Its large end padding keeps the
                // text away from the card's right edge.
                Text(
                    text = message,
                    modifier = Modifier.padding(
                        top = Theme.paddings.extraSmall,
                        end = Theme.paddings.large
                    ),
                    color = Theme.colors.textPrimary,
                    style = Theme.typography.bodyLargeStyle,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Id 2 maps to the primary color and all other ids to warning. It is used for both the border and the
 * leading icon tint.
 */
@Composable
private fun notificationColor(notificationType: NotificationType): Color {
    return when (notificationType.id) {
        2 -> Theme.colors.primary
        else -> Theme.colors.warning
    }
}
