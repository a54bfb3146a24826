/*
 * Holds a reusable composable lambda that draws the light message drawable as the chat icon,
 * tinted with the theme's onSurface color.
 */
package app.ui2

import app.theme.AppTheme.ColorsLocal

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import app.theme.AppTheme
import com.bravenor.R

internal object ChatIcons {
    val chatIconLambda: @Composable () -> Unit = {
        Icon(painter = androidx.compose.ui.res.painterResource(R.drawable.ic_message_light), contentDescription = "Chat", tint = AppTheme.ColorsLocal.current.onSurface)
    }
}
