/*
 * Draws an info icon centred over a filled circle in the theme's low-contrast colour, stacking the
 * two in a Box so the drawable sits on top of the disc.
 */
package app.ui2

import com.bravenor.R

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import app.theme.Theme
import app.theme.contrastLow

@Composable
fun icon(modifier: Modifier, contentDescription: String) {
    // The passed modifier is not applied
    Box(modifier = Modifier){
        // Drawn first, so it lies beneath the image; the outer Box sizes itself to the larger of
        // its two children.
        Box(
            modifier = Modifier.size(Theme.dimensions.iconSize20)
                .clip(CircleShape)
                .background(Theme.colors.contrastLow)
        )
        Image(
            painter = painterResource(R.drawable.ic_info),
            contentDescription = contentDescription,
            modifier = Modifier.align(Alignment.Center)
        )
    }

}
