/*
 * Serves two hosts: as a tab strategy it titles the dashboard pager's tabs, and as a chip listener
 * it sets a history filter's wallet. Each callback casts the held fragment to the type it expects,
 * so each role needs its matching fragment.
 */
package app.dashboard.viewmodel

import androidx.fragment.app.Fragment
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.dashboard.DashboardTab
import com.bravenor.ui.history.filter.HistoryFilterFragment

class DashboardUiCallbacks(
    private val fragment: Fragment,
) : TabLayoutMediator.TabConfigurationStrategy, ChipGroup.OnCheckedStateChangeListener {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        val screen = (fragment as DashboardFragment)
        // Position 0 gets the wallet title and any other position the accounts title.
        tab.setText(screen.getString((if (position != 0) DashboardTab.ACCOUNTS else DashboardTab.WALLET).titleRes))
    }

    override fun onCheckedChanged(
        group: ChipGroup,
        checkedIds: List<Int>,
    ) {
        val screen = (fragment as HistoryFilterFragment)
        // With no checked chip the listener returns early and leaves the filters unchanged.
        val chip = group.findViewById<Chip>(checkedIds.firstOrNull() ?: return)
        with(screen.viewModel) {
            // Clicking the already selected wallet chip clears the wallet filter.
            val isSelected = chip.isSelected
            val walletId = chip.tag as String
            val id = if (isSelected) null else walletId
            appliedFilters.walletId = id
            // The three updates run only after the new wallet id is stored, so each of them sees
            // it.
            updateWalletFilters()
            updateAccountFilters()
            updateFilterState()
        }
    }
}
