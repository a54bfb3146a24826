package app.selranex.ui

import app.ui.binding2.FragmentSelraNexBinding
import com.google.android.material.tabs.TabLayout

/**
 * This class is used to enable the refresh layout when a tab is selected.
 */
class TabEnabledListener(private val binding: FragmentSelraNexBinding) :
    TabLayout.OnTabSelectedListener {

    /**
     * Turns refresh back on for any non-null selected tab; nothing here turns it off again, and
     * unselect and reselect do nothing.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        if (tab != null) {
            binding.refreshLayout.isEnabled = true
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {
    }
}
