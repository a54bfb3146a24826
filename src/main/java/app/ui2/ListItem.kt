/*
 * Renders one list row: an optional clickable leading icon, then a title with an optional
 * clickable action icon beside it and an optional subtitle below, then an optional description and
 * clickable secondary icon pushed to the right end. Icons appear only for non-null resource ids
 * and texts only when non-empty, while selection recolors the container and border with the
 * theme's error colors.
 */
package app.ui2

import app.theme.textPrimary

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme.ColorsLocal
import app.theme.DimensionsLocal
import app.theme.Theme
import app.theme.bodyMediumStyle
import app.theme.captionStyle
import app.theme.textSecondary

@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    leadingIcon: Int? = null,
    secondaryIcon: Int? = null,
    actionIcon: Int?, //optional
    title: String,
    subtitle: String = "", // optional
    description: String, //optional
    backgroundColor: Color,
    selected: Boolean = false,
    onLeadingClick: () -> Unit = DefaultAction,
    onActionClick: () -> Unit,
    onSecondaryClick: () -> Unit = DefaultSecondaryAction
) {
    // Selection replaces the caller's backgroundColor entirely, so a selected row ignores it.
    val containerColor = if (selected) ColorsLocal.current.errorContainer else backgroundColor
    // Only a selected item gets a visible border
    val borderStroke = if (selected) {
        BorderStroke(DimensionsLocal.LocalDimensions.current.borderStrokeSize1, ColorsLocal.current.error)
    } else {
        // A zero-width transparent stroke keeps the same border modifier in the chain whether or
        // not the row is selected.
        BorderStroke(0.dp, Color.Transparent)
    }
    // Padding comes after border and background, so both span the padded area and the children sit
    // inside it.
    Row(
            modifier = modifier.fillMaxWidth()
                    .border(borderStroke, Theme.shapes.medium)
                    .background(containerColor, Theme.shapes.medium)
                    .padding(Theme.paddings.medium),
            verticalAlignment = Alignment.CenterVertically,
    ) {
        // Without a leading icon its spacer is skipped too, so the column starts right at the
        // padding.
        leadingIcon?.let {
            Image(
                    painter = painterResource(id = it),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onLeadingClick.invoke()
                    })
            Spacer(modifier = Modifier.width(Theme.paddings.small))
        }
        Column {
            Row {
                Text(text = title, color = Theme.colors.textPrimary, style = Theme.typography.titleMedium)
                // The action icon follows the title on the same line, separated by a small spacer.
                actionIcon?.let {
                    Spacer(modifier = Modifier.width(Theme.paddings.small))
                    Image(
                            painter = painterResource(id = it),
                            contentDescription = "",
                            modifier = Modifier.clickable {
                                onActionClick.invoke()
                            } )
                }
            }
            // An empty subtitle leaves the column holding only the title row.
            if(subtitle.isNotEmpty()) {
                Text(text = subtitle, color = Theme.colors.textSecondary, style = Theme.typography.bodyMediumStyle)
            }
        }

        // This weighted spacer takes all remaining row width, pushing the description and
        // secondary icon to the right edge.
        Spacer(modifier = Modifier.weight(1f))
        if(description.isNotEmpty()) {
            Text(text = description, color = Theme.colors.textPrimary, style = Theme.typography.captionStyle)
        }

        // Tapping this icon calls onSecondaryClick, which does nothing unless the caller supplies
        // a handler.
        secondaryIcon?.let {
            Spacer(modifier = Modifier.width(Theme.paddings.small))
            Image(
                    painter = painterResource(id = it),
                    contentDescription = "",
                    modifier = Modifier.clickable {
                        onSecondaryClick.invoke()
                    } )
        }
    }
}
