package shell

import app.login.LoginEffect
import app.login.LoginViewModel
import app.settings.tab.SettingsAction
import app.settings.tab.SettingsTabViewModel
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.main.NavigationEvent
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Signing in with e-mail and password, and signing out. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    /** Robolectric doesn't start the manifest's providers: Firebase's is started here, as Android would. */
    @Before
    fun startFirebase() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.bravenor.firebaseinitprovider")
    }

    @Test
    fun signingInWithEmailAndPasswordOpensTheDashboard() {
        val email = newEmail("signin")
        standIn.addUser(email, "Secret-123")

        val shell = signIn(email, "Secret-123")

        assertTrue(NavigationEvent.NavigateToDashboard in shell.events)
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
