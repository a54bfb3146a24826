/*
 * Draws a full-width warning banner on the theme's warning background, with a warning-tinted icon
 * on the left and a title above a message, each cut to one line with an ellipsis. The outer
 * Column's modifiers run in order: background, then padding, then clickable. Because clickable
 * comes after padding, the tap area is the content inside the medium padding, not the whole
 * coloured box.
 */
package app.ui2

import com.bravenor.R

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import app.theme.AppTheme
import app.theme.bodyLargeStyle
import app.theme.titleMediumStyle
import app.theme.warning
import app.theme.warningBackground

/**
 * Renders a clickable warning card with an icon, a single-line title and a single-line message.
 *
 * @param modifier a [Modifier] to be applied to the layout.
 * @param iconRes a drawable resource for the icon to be displayed.
 * @param title a title text of the card.
 * @param message a body message text of the card.
 * @param onIdentityDocumentExpirationItemClick click listener for the whole card.*/
@Composable
internal fun WarningCard(
    modifier: Modifier = Modifier,
    @DrawableRes iconRes: Int = R.drawable.vector_alert,
    title: String,
    message: String,
    onIdentityDocumentExpirationItemClick: () -> Unit
) {
    // Both colours are read from the theme during composition, so the card follows the current
    // theme's warning palette.
    val backgroundColor = AppTheme.colors.warningBackground
    val iconColor = AppTheme.colors.warning

    // The caller's modifier comes first, so any size or offset it sets applies outside the
    // background and padding added here.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = backgroundColor,
                shape = RectangleShape,
            )
            .padding(AppTheme.paddings.medium)
            .clickable(onClick = onIdentityDocumentExpirationItemClick),
        verticalArrangement = Arrangement.spacedBy(AppTheme.paddings.small),
        horizontalAlignment = Alignment.Start
    ) {
        // The Row centres the icon vertically against the two-line text block.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // This wrapper has no start padding, so the icon sits at the card's inner edge. Its
            // end padding adds to the text column's start padding, making the gap between icon and
            // text two small paddings.
            Column(
                modifier = Modifier.padding(
                    top = AppTheme.paddings.small,
                    end = AppTheme.paddings.small,
                    bottom = AppTheme.paddings.small
                ),
                verticalArrangement = Arrangement.Center
            ) {
                // The tint replaces the drawable's own colours with the theme's warning colour,
                // whatever icon iconRes names.
                Image(
                    painter = painterResource(id = iconRes),
                    contentDescription = stringResource(id = 2131952060),
                    colorFilter = ColorFilter.tint(iconColor)
                )
            }

            Column(modifier = Modifier.padding(start = AppTheme.paddings.small)) {
                Text(
                    text = title,
                    color = AppTheme.colors.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.titleMediumStyle
                )
                // The padding is applied on every side of an empty Spacer, so its height is twice
                // extraSmall.
                Spacer(modifier = Modifier.padding(AppTheme.paddings.extraSmall))
                // Only the message has end padding, so it ellipsizes xlarge earlier than the title
                // does.
                Text(
                    modifier = Modifier.padding(end = AppTheme.paddings.xlarge),
                    text = message,
                    color = AppTheme.colors.secondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTheme.typography.bodyLargeStyle
                )
            }
        }
    }
}
