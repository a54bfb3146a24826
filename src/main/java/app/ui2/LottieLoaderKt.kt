/*
 * Shows a looping loader animation over a dimmed full-screen layer while visible is true, and
 * draws nothing otherwise. The composition is requested before the visibility check, so it keeps
 * loading and stays remembered while visible toggles.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.bravenor.R
import app.theme.AppTheme.ColorsLocal
import app.theme.PaddingsLocal.LocalPaddings
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun LottieLoader(modifier: Modifier, visible: Boolean) {
    // Until loading finishes, composition.value is null and the animation has nothing to draw.
    val composition =
        rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.loader))

    if (visible) {
        // Filling the whole size with the surface colour at 0.9 alpha covers and dims whatever
        // lies beneath.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ColorsLocal.current.surface.copy(alpha = 0.9f))
                .padding(LocalPaddings.current.loaderPadding),
            contentAlignment = Alignment.TopStart
        ) {
            // The animation's own Center alignment overrides the box's TopStart, so the 72 dp
            // square sits in the middle of the padded area.
            LottieAnimation(
                composition.value,
                modifier = Modifier
                    .height(72.dp)
                    .width(72.dp)
                    .align(Alignment.Center),
                iterations = LottieConstants.IterateForever
            )
        }
    }
}
