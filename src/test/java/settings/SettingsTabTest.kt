package settings

import androidx.viewpager2.widget.ViewPager2
import app.settings.tab.ProfileFragment
import app.settings.tab.SettingsTabFragment2
import com.bravenor.R
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.destination
import stubs.backend.newEmail

/** The settings tab ("More" in the bottom navigation) and its three pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test
    fun moreOpensTheSettingsTabWithItsThreePages() {
        val (main, _) = openMore(newEmail("settings-tab"))
        assertEquals(R.id.settings_tab_fragment, main.destination)
        val tab = main.screen as SettingsTabFragment
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.viewpagerContainer)
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(3, tabs.tabCount)
        val pages = listOf(SettingsListFragment::class.java, ProfileFragment::class.java, SettingsTabFragment2::class.java)
        pages.forEachIndexed { position, page ->
            tabs.getTabAt(position)!!.select()
            settleScreens()
            assertEquals(position, pager.currentItem)
            val shown = tab.childFragmentManager.fragments.single { it.javaClass == page }
            assertEquals(true, shown.isResumed && shown.view != null)
        }
    }
}
