package start

import androidx.biometric.BiometricPrompt
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import app.settings.tab.ProfileFragment
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import androidx.appcompat.widget.SwitchCompat
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import settings.acceptBiometricPrompt
import stubs.backend.app
import stubs.backend.TestBackend
import stubs.backend.destination
import stubs.backend.waitUntil
import android.content.Intent
import com.bravenor.ui.EntryActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.click
import stubs.backend.tap

/** Biometric sign-in, offered after a sign-in with the password. */
@RunWith(RobolectricTestRunner::class)
class BiometricJobsTest {

    @Test
    fun afterAPasswordSignInTheClientTurnsBiometricSignInOn() {
        // The device has a fingerprint enrolled.
        val biometrics = app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(biometrics).setCanAuthenticate(true)
        val main = launchSignedIn(newEmail("biometric"))
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        assertFalse(preferences.contains("encryptedSignInDataData"))

        // A finger the sensor doesn't recognise keeps nothing; the prompt stays for the next try.
        main.acceptBiometricPrompt(recognised = false)
        assertFalse(preferences.contains("encryptedSignInDataData"))
        main.acceptBiometricPrompt()
        assertTrue(preferences.getString("encryptedSignInDataData", "").orEmpty().isNotEmpty())

        // The settings' profile page shows biometric sign-in on.
        main.click(R.id.information)
        (main.find(R.id.tabs) as TabLayout).getTabAt(1)!!.view.tap()
        settle()
        // The page's own row (its root) is the biometric sign-in switch.
        val tab = main.supportFragmentManager.findFragmentById(R.id.nav_host)!!.childFragmentManager.primaryNavigationFragment!!
        val page = tab.childFragmentManager.fragments.single { it is ProfileFragment }.requireView()
        assertEquals(true, page.findViewById<SwitchCompat>(R.id.settingsSwitch).isChecked)
    }

    @Test
    fun onTheNextStartTheClientSignsInWithTheFingerprint() {
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(true)
        val email = newEmail("fingerprint")
        val first = launchSignedIn(email)
        first.acceptBiometricPrompt()
        first.finish()

        // The system ends the app's process (the session held in memory goes, the preferences stay); the client opens it again.
        app.onCreate()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        waitUntil("the biometric prompt", 15) { main.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null }
        // A finger the sensor doesn't recognise: the login screen shows under the prompt and no session is opened.
        main.acceptBiometricPrompt(recognised = false)
        waitUntil("the login screen") { main.destination == R.id.loginFragment }
        assertEquals(1, TestBackend.standIn.sessions.values.count { it.user.email == email })
        main.acceptBiometricPrompt()

        waitUntil("the dashboard", 15) { main.destination == R.id.dashboardFragment }
        assertEquals(2, TestBackend.standIn.sessions.values.count { it.user.email == email })
    }
}
