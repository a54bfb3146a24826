package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import app.settings.tab.ProfileFragment
import app.settings.tab.SettingsTabFragment2
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TestBackend
import stubs.backend.newEmail
import stubs.backend.waitUntil

/** The settings tab ("More" in the bottom navigation) and its three pages. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test
    fun moreOpensTheSettingsTabWithItsThreePages() {
        val (main, _) = openMore(newEmail("settings-tab"))
        assertEquals(R.id.settings_tab_fragment, main.navController().currentDestination?.id)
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
