/*
 * Provides BravenorPaddings through composition; readers with no provider get the defaults.
 */
package app.theme

import androidx.compose.runtime.staticCompositionLocalOf

object PaddingsLocal {
    val LocalPaddings = staticCompositionLocalOf { BravenorPaddings() }
}
