/* What the settings tests share: the client signed in from the launcher, "More" opened, the screen on top and its pages. */
package settings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.settings.SettingsTabFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.waitUntil

const val PASSWORD = "Secret-123"

fun settleScreens() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

fun MainActivity.navController() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

/** The screen the navigation shows now. */
val MainActivity.screen: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.last()

fun launchSignedIn(email: String, setUp: BackendStandIn.User.() -> Unit = {}): MainActivity {
    TestBackend.standIn.addUser(email, PASSWORD).apply(setUp)
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
    settleScreens()
    main.findViewById<View>(R.id.button).performClick()
    settleScreens()
    main.findViewById<EditText>(R.id.emailInput).setText(email)
    main.findViewById<EditText>(R.id.passwordInput).setText(PASSWORD)
    main.findViewById<View>(R.id.loginButton).performClick()
    waitUntil("the dashboard") { main.navController().currentDestination?.id == R.id.dashboardFragment }
    return main
}

/** Signs in from the launcher, taps "More" and turns to the settings tab's page at [position] (0 list, 1 profile, 2 about); returns its view. */
fun openMore(email: String, position: Int = 0, setUp: BackendStandIn.User.() -> Unit = {}): Pair<MainActivity, View> {
    val main = launchSignedIn(email, setUp)
    main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.information
    settleScreens()
    val tab = main.screen as SettingsTabFragment
    tab.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.select()
    settleScreens()
    val page = tab.childFragmentManager.fragments.single { it.isResumed }
    return main to page.requireView()
}

fun View.tap(id: Int) { findViewById<View>(id).performClick(); settleScreens() }

fun View.type(id: Int, text: String) { findViewById<EditText>(id).setText(text); settleScreens() }
