/*
 * Handles swipe-to-refresh by reloading only the data of the pager page currently shown, then
 * turns off the refresh indicator.
 */
package app.selranex.ui

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding2.FragmentSelraNexBinding
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.selranex.SelraNexPagerAdapter

class SelraNexRefreshListener(
    private val binding: FragmentSelraNexBinding,
    private val fragment: SelraNexFragment,
) : SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        // A current position that matches none of the three constants triggers no reload, but the
        // indicator is still cleared.
        when (binding.pager.currentItem) {
            SelraNexPagerAdapter.Position.IB_ACCOUNT -> fragment.ibAccountsViewModel.refreshWallets()
            SelraNexPagerAdapter.Position.SETTINGS ->
                fragment.ibSettingsViewModel.selectPeriod(fragment.ibSettingsViewModel.period)
            SelraNexPagerAdapter.Position.IB_PROGRESS ->
                fragment.ibViewModel.refreshLoyalty()
        }
        // The indicator is cleared as soon as the reload is requested, without waiting for the
        // data to arrive.
        binding.refreshLayout.isRefreshing = false
    }
}
