/*
 * Draws a full-width error banner with an icon and a message side by side in a vertically centered
 * row, on the theme's error container colour with an error-coloured rounded border. The caller's
 * modifier starts the chain, so anything it sets applies outside the banner's own width, border,
 * background and padding.
 */
package app.ui2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.theme.Theme
import app.theme.bodyMediumStyle

object ErrorBanner {
    @Composable
    fun ShowBanner(
        modifier: Modifier,
        // drawable resource id
        icon: Int = 2131231038,
        message: String
    ){
        // Border and background share the medium shape, and padding comes last in the chain, so
        // the icon and text sit the padding16 inset inside both instead of pushing the border
        // inward.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .border(Theme.dimensions.borderStrokeSize1, Theme.colors.error, Theme.shapes.medium)
                .background(Theme.colors.errorContainer, Theme.shapes.medium)
                .padding(Theme.paddings.padding16),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = icon),
                contentDescription = "",
                modifier = Modifier.size(Theme.dimensions.iconSize24)
            )
            // The 8 spacer keeps the message clear of the 24-sized icon, and the text wraps within
            // whatever width is left after them.
            Spacer(modifier = Modifier.width(Theme.paddings.padding8))
            Text(
                text = message,
                style = Theme.typography.bodyMediumStyle,
                color = Theme.colors.error
            )
        }
    }
}
