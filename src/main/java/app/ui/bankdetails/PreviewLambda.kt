/*
 * Holds a modifier and three integers and passes them in that order to WarningBanner when invoked
 * as a composable.
 */
package app.ui.bankdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class PreviewLambda(
    private val modifier: Modifier,
    private val startValue: Int,
    private val topValue: Int,
    private val endValue: Int,
) {

    @Composable
    operator fun invoke() {

        WarningBanner(modifier, startValue, topValue, endValue)
    }
}
