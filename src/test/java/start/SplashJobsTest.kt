package start

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubs.backend.app
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.ShellRoutes
import stubs.backend.TestBackend
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.launch
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.waitUntil
import stubs.integrity.PlayIntegrityStandIn

/** What the splash checks before the app goes on: the required app version and the device's integrity. */
@RunWith(RobolectricTestRunner::class)
class SplashJobsTest {

    private val standIn = TestBackend.standIn

    /** Launches the app online with an update required, and hands [check] the activity on its dialog. */
    private fun withARequiredUpdate(check: (MainActivity) -> Unit) {
        standIn.minimumAndroidVersion = "99.0"
        // The device is online (the check is skipped offline).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        try {
            val main = launch()
            repeat(5) { settle() }
            check(main)
        } finally {
            standIn.minimumAndroidVersion = null
        }
    }

    @Test
    fun aRequiredUpdateHoldsTheAppOnItsDialogAndOpensTheStore() = withARequiredUpdate { main ->
        // The shell doesn't route past the dialog (no Welcome under it).
        assertEquals(R.id.alertSheetDialog, main.destination)
        assertTrue(main.texts().containsAll(listOf("Update required", "A new version of the app is available. Please update to continue.")))

        main.clickText("Update")
        val store = shadowOf(main).nextStartedActivity
        assertEquals("com.android.vending", store.`package`)
        assertEquals("https://play.google.com/store/apps/details?id=com.bravenor", store.dataString)
        assertTrue(main.isFinishing)
    }

    @Test
    fun cancellingARequiredUpdateClosesTheAppAndGoesNoFurther() = withARequiredUpdate { main ->
        main.clickText("Cancel")
        repeat(5) { settle() }
        // A required update can't be passed by: the app closes, with no store opened.
        assertTrue(main.isFinishing)
        assertEquals(null, shadowOf(main).nextStartedActivity)
    }

    @Test
    fun aDeviceWithoutDeviceIntegrityStaysOnTheSplashUntilATryAgainPasses() {
        // Play's integrity service finds the device modified (basic integrity only).
        PlayIntegrityStandIn.deviceVerdicts = listOf("MEETS_BASIC_INTEGRITY")
        try {
            val checked = ShellRoutes.integrityChecks.size
            val main = launch(pastSplash = false)
            waitUntil("the risk message") { main.getString(R.string.splash_device_risk_message) in main.texts() }
            assertEquals(listOf(false), ShellRoutes.integrityChecks.drop(checked).map { it.second })
            settle()
            // The app goes no further (no Welcome under the splash).
            assertEquals(R.id.splashFragment, main.destination)

            // Once the device passes, Try again checks it anew and the app goes on to Welcome.
            PlayIntegrityStandIn.deviceVerdicts = listOf("MEETS_BASIC_INTEGRITY", "MEETS_DEVICE_INTEGRITY")
            main.click(R.id.button_retry)
            waitUntil("the Welcome screen", 15) { main.destination == R.id.content_layout }
            assertEquals(listOf(false, true), ShellRoutes.integrityChecks.drop(checked).map { it.second })
        } finally {
            PlayIntegrityStandIn.deviceVerdicts = listOf("MEETS_BASIC_INTEGRITY", "MEETS_DEVICE_INTEGRITY", "MEETS_STRONG_INTEGRITY")
        }
    }
}
