package app.ui.base

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.theme.AppTheme

/**
 * Compose content shared as single instances.
 */
object ComposableSingletons {
    /** The blank themed screen shown by the entry activity while the main activity starts. */
    val entryContent: @Composable () -> Unit = {
        AppTheme {
            Box(modifier = Modifier.fillMaxSize().background(AppTheme.colors.background))
        }
    }
}
