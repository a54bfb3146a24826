package start

import android.app.Instrumentation
import android.widget.TextView
import com.bravenor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.ShellRoutes
import stubs.backend.TestBackend
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launch
import stubs.backend.launchSignedIn
import stubs.backend.settle
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil

/** The signed-out start: the Welcome screen, signing in on the login screen, and the password reset it links to. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private val standIn = TestBackend.standIn

    @Test
    fun welcomeShowsTheRiskWarningAndLeadsToRegistrationOrSignIn() {
        val main = launch()
        // content_layout is the Welcome destination.
        assertEquals(R.id.content_layout, main.destination)
        // The risk warning gives the share of clients who lose money, as the backend's loss percentage says.
        assertTrue(main.texts().toString(), main.texts().any { "74.5% of retail investor accounts lose money" in it })

        // The card opens to the full warning and closes again.
        main.click(R.id.button_container)
        // Expanded, the description has no line limit; collapsing it again restores the 2-line
        // limit checked below.
        assertEquals(Integer.MAX_VALUE, (main.find(R.id.description) as TextView).maxLines)
        assertTrue(main.texts().toString(), main.getString(R.string.welcome_risk_warning_text) in main.texts())
        main.click(R.id.button_container)
        assertEquals(2, (main.find(R.id.description) as TextView).maxLines)

        // button_secondary leads to registration, and back returns to Welcome so that button can
        // then open the login screen.
        main.click(R.id.button_secondary)
        assertEquals(R.id.leadIntroFragment, main.destination)
        main.onBackPressedDispatcher.onBackPressed()
        main.click(R.id.button)
        assertEquals(R.id.loginFragment, main.destination)
    }

    @Test
    fun signingInByTypingOnTheLoginScreenOpensTheDashboard() {
        val email = newEmail("login")
        standIn.addUser(email, "Secret-123")
        val main = launch()
        main.click(R.id.button)

        // A wrong password: the backend's message shows and no session is opened.
        main.type(R.id.emailInput, email)
        main.type(R.id.passwordInput, "Wrong-456")
        main.click(R.id.loginButton)
        waitUntil("the backend's message") { "The e-mail or password is wrong" in main.texts() }
        // A refused password keeps the login screen open and leaves no session for this e-mail.
        assertEquals(R.id.loginFragment, main.destination)
        assertEquals(0, standIn.sessions.values.count { it.user.email == email })

        // Only the password is typed again, so the e-mail entered before is reused.
        main.type(R.id.passwordInput, "Secret-123")
        main.click(R.id.loginButton)
        waitUntil("the dashboard") { main.destination == R.id.dashboardFragment }
        // Exactly one session exists once the correct password is accepted.
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
    }

    @Test
    fun aForgottenPasswordSendsTheResetEmailFromTheLoginScreensLink() {
        val email = newEmail("reset")
        standIn.addUser(email, "Secret-123")
        val main = launch()
        main.click(R.id.button)
        main.click(R.id.forgotPasswordButton)
        assertEquals(R.id.resetFragment, main.destination)
        assertEquals("Reset password", (main.find(R.id.toolbar_view) as com.google.android.material.appbar.MaterialToolbar).title.toString())

        // An e-mail that isn't one is flagged and nothing is sent.
        main.type(R.id.email_view, "client.example.com")
        // A value without an @ is flagged on the screen.
        main.click(R.id.btn_primary)
        assertTrue(main.texts().toString(), main.getString(R.string.signIn_emailInvalid) in main.texts())

        main.type(R.id.email_view, email)
        main.click(R.id.btn_primary)
        waitUntil("the confirmation") { main.getString(R.string.reset_rc_reset_success_title) in main.texts() }
        assertTrue(main.texts().toString(), main.texts().any { email in it })
        // A count of 1 also shows that the earlier invalid attempt sent nothing.
        assertEquals(1, ShellRoutes.shellOf(email).resetEmailsSent)
        // The client looks at the e-mail in another app, then comes back: OK still leads on to sign in.
        Instrumentation().apply { callActivityOnStop(main); callActivityOnStart(main) }
        settle()
        main.clickText(main.getString(R.string.common_ok))
        awaitEquals(R.id.loginFragment) { main.destination }
    }

    @Test
    fun signingOutFromTheSettingsListEndsTheSessionAndShowsTheLoginScreen() {
        val email = newEmail("signout")
        val main = launchSignedIn(email)
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
        main.click(R.id.information)

        main.click(R.id.logoutView)
        waitUntil("the login screen") { main.destination == R.id.loginFragment }
        assertEquals(0, standIn.sessions.values.count { it.user.email == email })
    }

    @Test
    fun anExpiredAccessTokenIsRefreshedAndARefusedRefreshEndsOnLoginWithItsMessage() {
        val email = newEmail("refresh")
        val main = launchSignedIn(email)
        val session = standIn.sessions.values.single { it.user.email == email }
        val firstRefreshToken = session.refreshToken
        // A 1000 ms lifetime followed by a 1200 ms sleep leaves the access token expired before
        // the next request, which forces a refresh.
        standIn.accessTokenLifetimeMillis = 1000
        try {
            Thread.sleep(1200)
            main.click(R.id.information)
            // A changed refresh token shows the refresh went through, and the screen stays on
            // settings.
            waitUntil("the token to be refreshed") { session.refreshToken != firstRefreshToken }
            settle()
            assertEquals(R.id.settings_tab_fragment, main.destination)

            // The backend ends the session: the next refresh is refused.
            standIn.sessions.remove(session.sessionId)
            Thread.sleep(1200)
            main.click(R.id.trading_screen)
            waitUntil("the login screen") { main.destination == R.id.loginFragment }
            waitUntil("the message") { main.getString(R.string.login_loggedOutMessage) in main.texts() }
        } finally {
            // Restores the default lifetime so that later tests get normal tokens.
            standIn.accessTokenLifetimeMillis = null
        }
    }
}
