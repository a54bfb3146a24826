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
import stubs.backend.TestBackend
import stubs.backend.ShellRoutes
import stubs.backend.actions
import stubs.backend.newEmail
import stubs.backend.signIn
import stubs.backend.startShell
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Signing in with e-mail and password, and signing out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    private val standIn = TestBackend.standIn

    @Test
    fun signingInWithEmailAndPasswordOpensTheDashboard() {
        val email = newEmail("signin")
        val shell = startShell()

        signIn(email, shell)

        assertTrue(NavigationEvent.NavigateToDashboard in shell)
        assertEquals(1, standIn.sessions.values.count { it.user.email == email })
    }

    @Test
    fun aWrongPasswordShowsTheBackendsError() {
        val email = newEmail("wrongpw")
        standIn.addUser(email, "Secret-123")
        val login = viewModel<LoginViewModel>()
        val effects = login.actions()

        login.email = email
        login.password = "Wrong-456"
        login.onLoginButtonClicked()
        waitUntil("the login error") { effects.any { it is LoginEffect.ShowError } }

        val error = effects.filterIsInstance<LoginEffect.ShowError>().single().e
        assertEquals("InvalidCredentials", (error as? ApiErrorException)?.error?.code)
        assertFalse(login.stateFlow.value.isInProgress)
    }

    @Test
    fun signingOutEndsTheSessionAndTheShellReturnsToLogin() {
        val email = newEmail("signout")
        val shell = startShell()
        signIn(email, shell)
        val settings = viewModel<SettingsTabViewModel>()
        val actions = settings.actions()

        settings.onLogoutClicked()
        waitUntil("the e-mail screen after sign-out") { SettingsAction.NavigateToEditEmail in actions }

        assertTrue("the backend session is still open", standIn.sessions.values.none { it.user.email == email })
        waitUntil("the shell to go back to login") { shell.last() is NavigationEvent.NavigateToLogin }
    }
}
