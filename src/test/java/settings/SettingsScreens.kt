/* What the settings tests share: "More" opened for a client signed in from the launcher, the screen on top and its pages. */
package settings

import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.bravenor.ui.settings.SettingsTabFragment
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.launchSignedIn
import stubs.backend.tap
import stubs.backend.waitUntil

const val PASSWORD = "Secret-123"

fun settleScreens() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }

/** The screen the navigation shows now. */
val MainActivity.screen: Fragment
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).childFragmentManager.fragments.last()

/** Signs in from the launcher, taps "More" and turns to the settings tab's page at [position] (0 list, 1 profile, 2 about); returns its view. */
fun openMore(email: String, position: Int = 0, setUp: BackendStandIn.User.() -> Unit = {}): Pair<MainActivity, View> {
    val main = launchSignedIn(email, setUp)
    return main to main.openMore(position)
}

/** From the dashboard, taps "More"; turns to the page at [position]; returns its view. */
fun MainActivity.openMore(position: Int): View {
    val main = this
    if (main.destination != R.id.settings_tab_fragment) {
        waitUntil("the dashboard") { main.destination == R.id.dashboardFragment }
        main.click(R.id.information)
    }
    val tab = main.screen as SettingsTabFragment
    tab.requireView().findViewById<TabLayout>(R.id.tabs).getTabAt(position)!!.view.tap()
    settleScreens()
    val page = tab.childFragmentManager.fragments.single { it.isResumed }
    return page.requireView()
}

/** Taps the view with [id] under this one as a finger does (the kit's tap), then lets what it starts run. */
fun View.tap(id: Int) { findViewById<View>(id).tap(); settleScreens() }

fun View.type(id: Int, text: String) { findViewById<EditText>(id).setText(text); settleScreens() }

/** Answers the device's biometric prompt as it does when the finger is accepted (or, [recognised] false, not): through the callback the app handed it. */
fun MainActivity.acceptBiometricPrompt(recognised: Boolean = true) {
    @Suppress("UNCHECKED_CAST")
    val promptState = ViewModelProvider(this)[Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>]
    val callback = promptState.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }
        .invoke(promptState) as BiometricPrompt.AuthenticationCallback
    val result = BiometricPrompt.AuthenticationResult::class.java
        .getDeclaredConstructor(BiometricPrompt.CryptoObject::class.java, Int::class.javaPrimitiveType).apply { isAccessible = true }
        .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC)
    if (recognised) callback.onAuthenticationSucceeded(result) else callback.onAuthenticationFailed()
    settleScreens()
}
