/*
 * Draws the pull-to-refresh indicator inside a box scope, centred at the top and using the theme's
 * background and onSurface colours. It follows the given PullToRefreshState and shows the
 * refreshing state while refreshing holds true. Because refreshing.value is read during
 * composition, the indicator recomposes whenever that flag changes.
 */
package app.ib.client

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.AppTheme.ColorsLocal

class PullRefreshContent(val indicator: PullToRefreshState, val refreshing: MutableState<Boolean>) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(pullToRefreshBoxScope: BoxScope) {
        PullToRefreshDefaults.Indicator(
            state = indicator,
            isRefreshing = refreshing.value, modifier = with(pullToRefreshBoxScope) { Modifier.align(Alignment.TopCenter) },
            containerColor = ColorsLocal.current.background,
            color = ColorsLocal.current.onSurface)
    }
}
