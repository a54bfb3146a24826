package start

import android.view.ViewGroup
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.ShellRoutes
import stubs.backend.TestBackend
import stubs.backend.app
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil

/** Two-factor sign-in: a client with a method on is asked for the code the backend sent, or a recovery code. */
@RunWith(RobolectricTestRunner::class)
class TwoFactorJobsTest {

    private val standIn = TestBackend.standIn

    /** Signs in on the login screen as a client whose two-factor e-mail code is on; returns the activity on the code screen. */
    private fun signInToTheCodeScreen(email: String): MainActivity {
        val main = launchSignedIn(email) { ShellRoutes.shellOf(email).apply { providers[1] = email; recoveryCodes = listOf("K7M2P9Q4RT", "W3X8Y5Z2AB") } }
        assertEquals(R.id.twoFactorAuthLoginFragment, main.destination)
        // Reaching the code screen must not have opened a session for this client.
        assertEquals(0, standIn.sessions.values.count { it.user.email == email })
        return main
    }

    /** Clears the code's cells as the keyboard's delete does, then types [code] into the first, which spreads it over the cells. */
    private fun MainActivity.typeCode(code: String) {
        // The code input is a group of six EditTexts tagged 0 to 5; each is cleared from the last
        // to the first, so a code typed before leaves nothing behind.
        val cells = find(R.id.code_input) as ViewGroup
        (5 downTo 0).forEach { cells.findViewWithTag<EditText>(it).setText("") }
        cells.findViewWithTag<EditText>(0).apply { requestFocus(); setText(code) }
        settle()
    }

    private fun codeOf(email: String) = ShellRoutes.shellOf(email).challenges.values.single().code!!

    @Test
    fun aWrongCodeThenANewCodeSentAgainSignsInWithoutTrustingTheDevice() {
        val email = newEmail("twofa")
        val main = signInToTheCodeScreen(email)
        val shell = ShellRoutes.shellOf(email)
        // The wrong code typed below adds one to each digit modulo 10, so 482913 becomes 593024
        // and can never equal the issued code.
        val first = codeOf(email)

        // A wrong code: its message, no session.
        main.typeCode(first.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        waitUntil("the wrong code's message") { "The code is not valid. Please try again." in main.texts() }
        assertEquals(0, standIn.sessions.values.count { it.user.email == email })

        main.clickText("Send a new code")
        waitUntil("the new code to be sent") { "A code has been sent to $email" in main.texts() }
        // The resend still leaves one challenge record, so single() holds, now with a resends
        // count of 1 and the code to type next.
        val second = shell.challenges.values.single()
        assertEquals(1, second.resends)

        main.typeCode(second.code!!)
        waitUntil("the trust-device question") { "Trust this device?" in main.texts() }
        main.click(R.id.cancel_btn)
        awaitEquals(R.id.dashboardFragment, seconds = 15) { main.destination }
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
        assertEquals(0, shell.trustedDevices.size)
    }

    @Test
    fun trustingTheDeviceAfterTheCodeKeepsTheBackendsToken() {
        val email = newEmail("trust")
        val main = signInToTheCodeScreen(email)
        val shell = ShellRoutes.shellOf(email)
        main.typeCode(codeOf(email))
        waitUntil("the trust-device question") { "Trust this device?" in main.texts() }
        main.click(R.id.ok_btn)
        awaitEquals(R.id.dashboardFragment, seconds = 15) { main.destination }
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        waitUntil("the app to keep the backend's trust token") {
            shell.trustedDevices.singleOrNull()?.let { it in preferences.getString("trustDeviceData", "").orEmpty() } == true
        }
    }

    @Test
    fun aRecoveryCodeFromTheCodeScreenSignsInOnce() {
        val email = newEmail("recovery")
        val main = signInToTheCodeScreen(email)
        main.clickText("Use a recovery code instead")
        assertEquals(R.id.alneDexFragment, main.destination)

        // A code not among the client's two keeps the recovery screen open with its message and
        // opens no session.
        main.type(R.id.recovery_code_field, "NOTACODE00")
        main.click(R.id.submit_button)
        waitUntil("the invalid code's message") { "This recovery code is not valid" in main.texts() }
        assertEquals(0, standIn.sessions.values.count { it.user.email == email })

        main.type(R.id.recovery_code_field, "K7M2P9Q4RT")
        main.click(R.id.submit_button)
        awaitEquals(R.id.dashboardFragment, seconds = 15) { main.destination }
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
        // The spent code is removed and the other kept, so K7M2P9Q4RT cannot sign in a second
        // time.
        assertEquals(listOf("W3X8Y5Z2AB"), ShellRoutes.shellOf(email).recoveryCodes)
    }
}
