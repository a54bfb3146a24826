package app.dashboard.viewmodel

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.wallet.WalletFragment
import dashboard.account.AccountsFragment

internal class DashboardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    /**
     * Fixed at two pages; DashboardUiCallbacks and DashboardRefreshListener both assume index 0 is
     * the wallet and 1 the accounts.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // The first page is the wallet, every other page shows the accounts.
        return when (position) {
            0 -> WalletFragment()
            else -> AccountsFragment()
        }
    }
}
