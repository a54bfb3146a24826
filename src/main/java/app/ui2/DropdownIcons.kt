/*
 * Holds a reusable composable lambda that draws the filled Material drop-down arrow with the
 * default icon tint.
 */
package app.ui2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * Dropdown indicator icon.
 */
internal object DropdownIcons {
    val dropdownIconLambda: @Composable () -> Unit = {
        Icon(imageVector = Icons.Filled.ArrowDropDown, contentDescription = "")
    }
}
