/*
 * Draws a row of equal-width progress bars, one per step, separated by fixed spacing. Steps before
 * currentStep are full, the current step shows the given progress, and later steps are empty. Each
 * bar's fraction is wrapped in a remembered ConstantFloat. The outer ends of the row get squared
 * corners. The stop indicator is replaced by a no-op drawer.
 */
package app.ui2

import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.ShapesLocal
import app.theme.PaddingsLocal.LocalPaddings

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.unit.dp

@Composable
fun StepIndicator(
    modifier: Modifier,
    steps: Int,
    currentStep: Int,
    progress: Float
) {
    // The passed modifier is applied first; the row always fills the available width.
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {

        // If steps is zero or negative the range is empty and nothing but the empty row is drawn.
        for (index in 1..steps) {
            // Example: steps=3, currentStep=2, progress=0.4 gives fractions 1.0, 0.4 and 0.0. A
            // currentStep above steps fills every bar.
            val fillFraction = when {
                index < currentStep -> 1.0f
                index == currentStep -> progress
                else -> 0.0f
            }

            // Index 1 is matched first, so with a single step only its start corners are squared.
            val shape = when (index) {
                1    -> ShapesLocal.current.small.copy(topStart = CornerSize(0.dp), bottomStart = CornerSize(0.dp))
                steps -> ShapesLocal.current.small.copy(topEnd = CornerSize(0.dp), bottomEnd = CornerSize(0.dp))
                else -> ShapesLocal.current.small
            }

            // Adds a gap before every bar except the first, giving steps-1 spacers in total.
            if (index != 1) {
                Spacer(
                    modifier = Modifier.width(LocalPaddings.current.padding8)
                )
            }


            // Bars share the width equally through weight. The empty stop-indicator drawer means
            // no end dot is painted on the track.
            LinearProgressIndicator(
                progress = remember(fillFraction) { ConstantFloat(fillFraction) },
                modifier = Modifier.weight(1.0f).clip(shape),
                color = ColorsLocal.current.primary,
                trackColor = ColorsLocal.current.primary.copy(alpha = 0.25f),
                strokeCap = StrokeCap.Round,
                gapSize = LocalPaddings.current.progressGap,
                drawStopIndicator = LinearProgressIndicatorBlock
            )
        }
    }
}
