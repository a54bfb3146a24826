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

    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

    private fun navController(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

    private fun launchSignedIn(email: String): MainActivity {
        TestBackend.standIn.addUser(email, "Secret-123")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        settle()
        main.findViewById<View>(R.id.button)?.performClick()
        settle()
        main.findViewById<EditText>(R.id.emailInput).setText(email)
        main.findViewById<EditText>(R.id.passwordInput).setText("Secret-123")
        main.findViewById<View>(R.id.loginButton).performClick()
        waitUntil("the dashboard") { navController(main).currentDestination?.id == R.id.dashboardFragment }
        return main
    }

    @Test
    fun moreOpensTheSettingsTabWithItsThreePages() {
        val main = launchSignedIn(newEmail("settings-tab"))
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.information
        settle()
        assertEquals(R.id.settings_tab_fragment, navController(main).currentDestination?.id)
        val tab = (main.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment as SettingsTabFragment
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.viewpagerContainer)
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabs)
        assertEquals(3, tabs.tabCount)
        val pages = listOf(SettingsListFragment::class.java, ProfileFragment::class.java, SettingsTabFragment2::class.java)
        pages.forEachIndexed { position, page ->
            tabs.getTabAt(position)!!.select()
            settle()
            assertEquals(position, pager.currentItem)
            val shown = tab.childFragmentManager.fragments.single { it.javaClass == page }
            assertEquals(true, shown.isResumed && shown.view != null)
        }
    }
}
