/*
 * Labels tabs for a TabLayoutMediator. Each tab gets the title string resource of the adapter item
 * at the same position.
 */
package app.selranex.ui

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.selranex.SelraNexPagerAdapter

class SelraNexTabSelectedListener(
    private val fragment: SelraNexFragment,
    private val adapter: SelraNexPagerAdapter,
) : TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        // position must be a valid index into adapter.items, or the lookup throws.
        tab.text = fragment.getString(adapter.items[position].titleRes)
    }
}
