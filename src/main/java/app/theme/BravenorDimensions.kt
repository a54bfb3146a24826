package app.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Every field has a default, so BravenorDimensions() provides the full set. Names carry their dp
 * value. Renaming a field would break callers that use the name as the size.
 */
data class BravenorDimensions(
    val iconSize12: Dp = 12.dp,
    val iconSize20: Dp = 20.dp,
    val iconSize24: Dp = 24.dp,
    val iconSize40: Dp = 40.dp,
    val iconSize112: Dp = 112.dp,

    val borderStrokeSize1: Dp = 1.dp,
    val borderStrokeSize2: Dp = 2.dp,

    val elevationSize4: Dp = 4.dp,
    val elevationSize8: Dp = 8.dp,

    val radius8: Dp = 8.dp,

    val minimumHeightBottomSheet: Dp = 100.dp,
    val maximumHeightBottomSheet: Dp = 500.dp,
    val minimumHeightCarouselCard: Dp = 150.dp
)
