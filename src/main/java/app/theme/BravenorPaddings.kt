package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Spacing scale from 0 to 40 dp. Each name matches its value, so edit the name and the value
 * together.
 */
data class BravenorPaddings(
    val padding0: Dp = 0.dp,
    val padding1: Dp = 1.dp,
    val padding2: Dp = 2.dp,
    val padding4: Dp = 4.dp,
    val padding8: Dp = 8.dp,
    val padding12: Dp = 12.dp,
    val padding16: Dp = 16.dp,
    val padding20: Dp = 20.dp,
    val padding24: Dp = 24.dp,
    val padding32: Dp = 32.dp,
    val padding40: Dp = 40.dp
) {
    // The named steps of the scale that screens use for ordinary spacing.
    val extraSmall: Dp get() = padding4
    val small: Dp get() = padding8
    val medium: Dp get() = padding16
    val large: Dp get() = padding24
    val xlarge: Dp get() = padding32

    // No gap between the filled part and the track of a step bar; the loading animation sits one
    // medium step in from the corner.
    val progressGap: Dp get() = padding0
    val loaderPadding: Dp get() = padding16

    // Around a list row's content and between its lines; under a section's icon and above its link.
    val contentPadding: Dp get() = padding16
    val itemPadding: Dp get() = padding4
    val titleSpacing: Dp get() = padding16
    val linkSpacing: Dp get() = padding8
}
