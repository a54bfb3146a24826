/*
 * Renders a screen's top bar as one row: an optional navigation icon button, a title with an
 * optional subtitle, and an optional action button pushed to the far end. The navigation object
 * decides whether the leading button exists and supplies its icon and accessibility text, while
 * onClick handles its tap. The action button appears only when showAction is true, and its
 * callback defaults to one that does nothing.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme
import app.theme.captionStyle
import app.theme.textSecondary
import app.theme.titleLargeStyle

object ScreenHeader {
    @Composable
    fun Render(
        modifier: Modifier = Modifier,
        title: String,
        subtitle: String = "",
        navigation: ScreenNavigation,
        onClick: () -> Unit,
        showAction: Boolean = false,
        onAction: () -> Unit = NoOpAction
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // With a null icon there is no leading button, and the title starts at the row's start
            // edge.
            val icon = navigation.icon
            if (icon != null) {
                IconButton({onClick()}) {
                    Icon(
                        imageVector = icon,
                        contentDescription = navigation.name,
                        tint = AppTheme.colors.onSurface
                    )
                }
            }
            Column{
                Text(
                    text = title,
                    style = AppTheme.typography.titleLargeStyle,
                    color = AppTheme.colors.onSurface
                )
                // An empty subtitle, the default, leaves the title alone in the column.
                if(subtitle.isNotEmpty()){
                    Text(
                        text = subtitle,
                        style = AppTheme.typography.captionStyle,
                        color = AppTheme.colors.textSecondary
                    )
                }
            }
            // The weighted spacer takes all leftover width, so the action button sits at the end
            // edge whatever the title length.
            Spacer(modifier = Modifier.weight(1f))
            if(showAction){
                IconButton({onAction()}) {
                    ChatIcons.chatIconLambda()
                }
            }
        }
    }

    /**
     * Default for onAction, so a header without an action needs no callback; invoking it has no
     * effect.
     */
    object NoOpAction : () -> Unit {
        override fun invoke() {
        }
    }
}
