/*
 * Holds arguments and calls StepIndicator, passing count as steps and selectedIndex as
 * currentStep; changedFlags is not forwarded.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class StepIndicatorLambda(
    val modifier: Modifier,
    val count: Int,
    val selectedIndex: Int,
    val progress: Float,
    val changedFlags: Int
) {
    @Composable
    operator fun invoke() {
        StepIndicator(modifier, count, selectedIndex, progress)
    }
}
