/*
 * Provides BravenorDimensions through composition; readers with no provider get the defaults.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

object DimensionsLocal {
    val LocalDimensions = staticCompositionLocalOf { BravenorDimensions() }
}
