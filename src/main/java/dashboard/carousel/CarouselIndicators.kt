/*
 * Draws a centered row of round dots, one per page, highlighting the dot whose index equals
 * selectedIndex and reporting a tap on any dot through onPageSelected with that dot's index.
 */
package dashboard.carousel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.theme.DimensionsLocal.LocalDimensions
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.ColorsLocal
import app.theme.contrastLow

@Composable
internal fun CarouselIndicators(
    itemCount: Int,
    selectedIndex: Int,
    onPageSelected: (Int) -> Unit,
) {
    Row(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .padding(bottom = LocalPaddings.current.padding16),
        horizontalArrangement = Arrangement.Center,
    ) {
        // A zero or negative itemCount draws no dots, and a selectedIndex outside 0 until
        // itemCount leaves every dot in the low-contrast color.
        repeat(itemCount) { index ->
            val isSelected = selectedIndex == index
            val color = if (isSelected) ColorsLocal.current.primary else ColorsLocal.current.contrastLow
            val dimensions = LocalDimensions.current
            // Padding comes before the clip, so it spaces the dots apart while the circle, fill
            // and tap area cover only the sized dot itself.
            Box(
                modifier = Modifier
                    .padding(LocalPaddings.current.padding8)
                    .clip(CircleShape)
                    .background(color)
                    .size(dimensions.iconSize12)
                    .clickable { onPageSelected(index) },
            )
        }
    }
}
