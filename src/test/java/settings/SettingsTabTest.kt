/*
 * Checks the settings tab reached from the dashboard: its title, its three pager pages, the list's
 * sign-out row ending the client's backend session, the profile page's IB programme row, and the
 * profile item in the dashboard toolbar together with the trading-platform row. Each tap is
 * followed by settleScreens before main.screen or the pager is read.
 */
package settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewpager2.widget.ViewPager2
import app.settings.tab.ProfileFragment
import app.settings.tab.AboutFragment
import com.bravenor.R
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.google.android.material.appbar.MaterialToolbar
import stubs.backend.find
import stubs.backend.launchSignedIn
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.destination
import stubs.backend.newEmail
import stubs.backend.waitUntil
import stubs.backend.tap
import stubs.backend.texts

/** The settings tab ("More" in the bottom navigation), its three pages and its list's rows. */
@RunWith(RobolectricTestRunner::class)
class SettingsTabTest {

    @Test
    fun moreOpensTheSettingsTabWithItsThreePages() {
        val email = newEmail("settings-tab")
        val (main, _) = openMore(email)
        assertEquals(R.id.settings_tab_fragment, main.destination)
        val tab = main.screen as SettingsTabFragment
        assertEquals("Settings", tab.requireView().findViewById<MaterialToolbar>(R.id.toolbar).title.toString())
        val pager = tab.requireView().findViewById<ViewPager2>(R.id.viewpagerContainer)
        val tabs = tab.requireView().findViewById<TabLayout>(R.id.tabs)
        // Exactly three tabs, matched by position with the three page classes below.
        assertEquals(3, tabs.tabCount)
        val pages = listOf(SettingsListFragment::class.java, ProfileFragment::class.java, AboutFragment::class.java)
        // Each tap must move the pager to that position and leave exactly one fragment of that
        // page's class resumed with a view.
        pages.forEachIndexed { position, page ->
            tabs.getTabAt(position)!!.view.tap()
            settleScreens()
            assertEquals(position, pager.currentItem)
            val shown = tab.childFragmentManager.fragments.single { it.javaClass == page }
            assertEquals(true, shown.isResumed && shown.view != null)
        }

        // The list's sign-out row, confirmed, ends the client's session at the stand-in.
        tabs.getTabAt(0)!!.view.tap()
        settleScreens()
        // Back on page 0, the list, row7 is the sign-out row; the dialog's primary button confirms
        // it.
        tab.childFragmentManager.fragments.single { it.isResumed }.requireView().tap(R.id.row7)
        (main.screen as DialogFragment).requireView().tap(R.id.alertMultiplePrimaryButton)
        // The session has ended once no backend session still belongs to this client's address.
        waitUntil("the session to end") { TestBackend.standIn.sessions.values.none { it.user.email == email } }
    }

    /** An active client's IB programme row on the profile page is not greyed out (only a dormant, closed or untested account's is). */
    @Test
    fun anActiveClientsProfilePageOffersTheIbProgramme() {
        val (_, profile) = openMore(newEmail("ib-row"), position = 1)
        // The row counts as offered when its disabledRowView overlay is not visible, and that is
        // polled until it holds.
        waitUntil("the IB programme row on") { profile.findViewById<View>(R.id.faq).findViewById<View>(R.id.disabledRowView).visibility != View.VISIBLE }
    }

    @Test
    fun theDashboardToolbarsProfileItemOpensTheSettingsTab() {
        val main = launchSignedIn(newEmail("profile-item"))
        waitUntil("the dashboard") { main.destination == R.id.dashboardFragment }
        // performIdentifierAction returns true only when the menu item was found and handled.
        assertTrue((main.find(R.id.toolbar) as MaterialToolbar).menu.performIdentifierAction(R.id.action_profile, 0))
        settleScreens()
        assertEquals(R.id.settings_tab_fragment, main.destination)
        // The profile page's row under the newsletter names the trading platform; tapped, it says that it is not available.
        val trading = main.openMore(1).findViewById<View>(R.id.mt5)
        assertEquals("Trading platform", trading.findViewById<TextView>(R.id.settingsTitle).text.toString())
        trading.tap()
        settleScreens()
        assertEquals(R.id.unavailableFragment, main.destination)
        // The unavailable text is looked for among all the activity's texts, which also serve as
        // the failure message.
        assertTrue(main.texts().toString(), main.getString(R.string.settings_feature_unavailable) in main.texts())
    }
}
