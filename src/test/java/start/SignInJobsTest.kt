package start

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.ShellRoutes
import stubs.backend.TestBackend
import stubs.backend.newEmail
import stubs.backend.waitUntil

/** The signed-out start: the Welcome screen, signing in on the login screen, and the password reset it links to. */
@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    private val standIn = TestBackend.standIn

    private fun launch(): MainActivity {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        return main
    }

    private fun destination(activity: FragmentActivity) =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.currentDestination?.id

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The texts on screen: the activity's and those of the dialogs the navigation host shows. */
    private fun screen(activity: FragmentActivity): String {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        val dialogs = host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.window?.decorView }
        return (listOf(activity.window.decorView) + dialogs).flatMap { texts(it) }.joinToString("\n")
    }

    private fun <T : View> MainActivity.view(id: Int): T = findViewById<T>(id)

    private fun MainActivity.type(id: Int, text: String) = view<TextView>(id).setText(text)

    private fun MainActivity.tap(id: Int) {
        assertTrue(view<View>(id).performClick())
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    }

    @Test
    fun welcomeShowsTheRiskWarningAndLeadsToSignInOrRegistration() {
        val main = launch()
        assertEquals(R.id.content_layout, destination(main))
        // The risk warning gives the share of clients who lose money, as the backend's loss percentage says.
        assertTrue(screen(main), "74.5%" in screen(main))

        // The card opens to the full warning and closes again.
        main.tap(R.id.button_container)
        assertEquals(Integer.MAX_VALUE, main.view<TextView>(R.id.description).maxLines)
        main.tap(R.id.button_container)
        assertEquals(2, main.view<TextView>(R.id.description).maxLines)

        main.tap(R.id.button_secondary)
        assertEquals(R.id.leadIntroFragment, destination(main))
        main.onBackPressedDispatcher.onBackPressed()
        main.tap(R.id.button)
        assertEquals(R.id.loginFragment, destination(main))
    }

    @Test
    fun signingInByTypingOnTheLoginScreenOpensTheDashboard() {
        val email = newEmail("login")
        standIn.addUser(email, "Secret-123")
        val main = launch()
        main.tap(R.id.button)

        // A wrong password: the backend's message shows and no session is opened.
        main.type(R.id.emailInput, email)
        main.type(R.id.passwordInput, "Wrong-456")
        main.tap(R.id.loginButton)
        waitUntil("the backend's message") { "The e-mail or password is wrong" in screen(main) }
        assertEquals(R.id.loginFragment, destination(main))
        assertEquals(0, standIn.sessions.values.count { it.user.email == email })

        main.type(R.id.passwordInput, "Secret-123")
        main.tap(R.id.loginButton)
        waitUntil("the dashboard") { destination(main) == R.id.dashboardFragment }
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
    }

    @Test
    fun forgottenPasswordSendsTheResetEmailFromTheLoginScreensLink() {
        val email = newEmail("reset")
        standIn.addUser(email, "Secret-123")
        ShellRoutes.register(standIn)
        val main = launch()
        main.tap(R.id.button)
        main.tap(R.id.forgotPasswordButton)
        assertEquals(R.id.resetFragment, destination(main))

        // An e-mail that isn't one is flagged and nothing is sent.
        main.type(R.id.email_view, "client.example.com")
        main.tap(R.id.btn_primary)
        assertTrue(screen(main), main.getString(R.string.signIn_emailInvalid) in screen(main))

        main.type(R.id.email_view, email)
        main.tap(R.id.btn_primary)
        waitUntil("the confirmation") { main.getString(R.string.reset_rc_reset_success_title) in screen(main) }
        assertTrue(screen(main), email in screen(main))
        assertEquals(1, ShellRoutes.shellOf(email).resetEmailsSent)
    }
}
