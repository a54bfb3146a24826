/*
 * Handles swipe-to-refresh by routing on the pager's current page: page 0 refreshes wallets
 * through the account view model, page 1 sends a refresh action to the dashboard view model, and
 * any other index refreshes nothing.
 */
package app.dashboard.viewmodel

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.dashboard.viewmodel.DashboardAction.RefreshAccountsPage
import app.ui.binding2.TabsScreenBinding
import dashboard.WalletViewModel
import com.bravenor.ui.dashboard.DashboardFragment

class DashboardRefreshListener(
    private val binding: TabsScreenBinding,
    private val fragment: DashboardFragment,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Page 0 holds the wallet, page 1 the accounts.
        when {
            binding.pager.currentItem == 0 -> with(fragment.accountViewModel) {
                refreshWallets()
            }

            binding.pager.currentItem == 1 -> with(fragment.viewModel) {
                sendAction(action = RefreshAccountsPage)
            }
        }

        // The spinner is cleared right after the request is dispatched, not when loading finishes.
        binding.refreshLayout.isRefreshing = false
    }
}
