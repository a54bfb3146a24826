/*
 * Draws the pull-to-refresh indicator at the top centre of its Box, green on white, and shows it
 * refreshing while the passed flag is true.
 */
package app.document.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.theme.Colors

/**
 * isRefreshing is read inside the lambda, so the indicator follows the MutableState's current
 * value on recomposition.
 */
internal fun documentPullToRefreshContent(
    state: PullToRefreshState,
    isRefreshing: MutableState<Boolean>
): @Composable BoxScope.() -> Unit = {
    PullToRefreshDefaults.Indicator(
        state = state,
        isRefreshing = isRefreshing.value,
        modifier = Modifier.align(Alignment.TopCenter),
        color = Colors.green00B728,
        containerColor = Colors.white
    )
}

/**
 * The lambda is invoked with this BoxScope, which align requires.
 */
@Composable
internal fun BoxScope.DocumentPullToRefreshContent(
    pullToRefreshState: PullToRefreshState,
    isLoading: MutableState<Boolean>
) = documentPullToRefreshContent(pullToRefreshState, isLoading).invoke(this)
