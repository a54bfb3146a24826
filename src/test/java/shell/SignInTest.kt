package shell

import app.login.LoginEffect
import app.login.LoginViewModel
import app.settings.tab.SettingsAction
import app.settings.tab.SettingsTabViewModel
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.main.NavigationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signing in with e-mail and password, and signing out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signingInWithEmailAndPasswordOpensTheDashboard() {
        val email = newEmail("signin")
        standIn.addUser(email, "Secret-123")

        val shell = signIn(email, "Secret-123")

        assertTrue(NavigationEvent.NavigateToDashboard in shell.events)
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
    }

    @Test
    fun signingOutEndsTheSessionAndTheShellReturnsToLogin() {
        val email = newEmail("signout")
        standIn.addUser(email, "Secret-123")
        val shell = signIn(email, "Secret-123")
        val settings = viewModel<SettingsTabViewModel>()
        val actions = settings.actions()

        settings.onLogoutClicked()
        waitUntil("the e-mail screen after sign-out") { SettingsAction.NavigateToEditEmail in actions }

        assertTrue("the backend session is still open", standIn.sessions.values.none { it.user.email == email })
        waitUntil("the shell to go back to login") { shell.events.last() is NavigationEvent.NavigateToLogin }
    }
}
