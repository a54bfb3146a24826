/*
 * Composable wrapper that draws a StepIndicator using the stored current step and spacing.
 */
package app.bindings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui2.StepIndicator

class SpacedContentLambda(val currentStep: Int, val spacing: Float) {
    @Composable
    operator fun invoke() {
        // Passes 2 as the fixed third argument.
        StepIndicator(Modifier, currentStep, 2, spacing)
    }
}
