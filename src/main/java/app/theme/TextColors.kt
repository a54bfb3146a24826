/*
 * Adds two ColorScheme colors that follow the system dark setting, whichever scheme they are read
 * from.
 */
package app.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.ColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Only composable code can read this, because the getter calls isSystemInDarkTheme.
 */
val ColorScheme.contrastLow: Color
    @Composable get() = if (isSystemInDarkTheme()) {
        Colors.contrastLowDark
    } else {
        Colors.contrastLowLight
    }

val ColorScheme.textSecondary: Color
    @Composable get() = if (isSystemInDarkTheme()) {
        Colors.textSecondaryDark
    } else {
        Colors.textSecondaryLight
    }
