/*
 * Composable function object that shows the stored index as a NumberBadge.
 */
package app.document.ui

import androidx.compose.runtime.Composable

internal class DocumentStatusLambda(
    private val index: Int,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NumberBadge(number = index)
    }
}
