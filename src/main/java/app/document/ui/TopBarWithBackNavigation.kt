/*
 * Material 3 top app bar that shows the title text and a back-arrow icon button that calls
 * onBackClicked directly. Its colour set is chosen once from useTertiary.
 */
package app.document.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

/**
 * Top bar with a title and a back arrow that calls [onBackClicked]; [useTertiary] paints it in the
 * theme's tertiary colours.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBarWithBackNavigation(onBackClicked: () -> Unit, useTertiary: Boolean, title: String) {
    TopAppBar(
        title = { Text(text = title) },
        navigationIcon = {
            IconButton(onClick = onBackClicked) {
                // With a null contentDescription, accessibility services give the back button no
                // spoken label.
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        },
        colors = if (useTertiary) {
            // The container, title and icon colours are overridden together, so the onTertiary
            // title and arrow stay readable on the tertiary background.
            TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.tertiary,
                titleContentColor = MaterialTheme.colorScheme.onTertiary,
                navigationIconContentColor = MaterialTheme.colorScheme.onTertiary,
            )
        } else {
            // Otherwise the bar uses the theme's default top bar colours.
            TopAppBarDefaults.topAppBarColors()
        },
    )
}
