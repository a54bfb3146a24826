package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Navigation button of a [ScreenHeader]; the icon is drawn at the start of the header.
 */
enum class ScreenNavigation(val icon: ImageVector?) {
    BACK(Icons.AutoMirrored.Filled.ArrowBack),
}
