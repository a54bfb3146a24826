package app.ib.client

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.cybero.CybeRoNavigationLambda
import com.bravenor.domain.model.ib.IbClient
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment

/**
 * The IB's clients as a list of expandable rows that can be pulled to refresh. Tapping a client's
 * login opens the screen for opening an IB account; a pull reloads the clients through the
 * fragment's view model.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CybeRoList(clients: List<IbClient>, fragment: CybeRoFragment) {
    val refreshing = remember { BooleanStateFactory()() }
    val state = rememberPullToRefreshState()
    val onAccountClicked = CybeRoNavigationLambda(0, fragment)
    PullToRefreshBox(
        isRefreshing = refreshing.value,
        onRefresh = { fragment.viewModel.refresh() },
        state = state,
        indicator = { PullRefreshContent(state, refreshing)(this) },
    ) {
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(clients.size) { index ->
                IbClientItemContent(clients, onAccountClicked)(this, index)
            }
        }
    }
}
