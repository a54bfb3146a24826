/*
 * Draws the pull-to-refresh indicator at the top center of the enclosing box, driven by the shared
 * pull state and the refreshing flag.
 */
package app.wallet.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme.ColorsLocal

@OptIn(ExperimentalMaterial3Api::class)
internal class PullToRefreshContent(
    val pullRefreshState: PullToRefreshState,
    val isRefreshing: MutableState<Boolean>
) {
    /**
     * Reading isRefreshing.value inside this composable makes the indicator recompose whenever the
     * flag changes.
     */
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // Modifier.align is only available inside BoxScope, so the scope handed in by the caller
        // is used to build it.
        val modifier = with(boxScope) { Modifier.align(Alignment.TopCenter) }
        // Both colors are read from ColorsLocal on every draw, so a theme change also
        // recolors the indicator.
        PullToRefreshDefaults.Indicator(
            state = pullRefreshState,
            isRefreshing = isRefreshing.value,
            modifier = modifier,
            containerColor = ColorsLocal.current.background,
            color = ColorsLocal.current.onSurface,
        )
    }
}
