/*
 * Draws a Material 3 top bar with a plain text title and one icon button at its start. The
 * NavigationIcon value picks the arrow or the cross, and a tap on either calls the same
 * onNavigationClick.
 */
package app.ui.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable

/**
 * The icon at the start of [AppTopBar].
 */
enum class NavigationIcon {
    BACK,
    CLOSE,
}

/**
 * Top bar with a title and a back or close icon that calls [onNavigationClick].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppTopBar(title: String, navigationIcon: NavigationIcon, onNavigationClick: () -> Unit) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onNavigationClick) {
                Icon(
                    imageVector = when (navigationIcon) {
                        // BACK uses the auto-mirrored arrow, so it flips in right-to-left layouts.
                        // Both icons pass a null content description, which marks them as
                        // decorative.
                        NavigationIcon.BACK -> Icons.AutoMirrored.Filled.ArrowBack
                        NavigationIcon.CLOSE -> Icons.Filled.Close
                    },
                    contentDescription = null,
                )
            }
        },
    )
}
