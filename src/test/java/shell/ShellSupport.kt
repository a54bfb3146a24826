package shell

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.login.LoginEffect
import app.login.LoginViewModel
import app.ui3.BaseViewModel
import com.bravenor.BravenorApplication
import com.bravenor.ui.main.NavigationEvent
import com.bravenor.ui.main.SignInViewModel
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.ShellRoutes

/** The stand-in with this area's routes added. */
internal val standIn: BackendStandIn get() = ShellRoutes.register()

/** A view model as the screens get it: from the application's factory. */
internal inline fun <reified T : ViewModel> viewModel(): T =
    (RuntimeEnvironment.getApplication() as BravenorApplication).viewModelFactory.create(T::class.java)

/** A fresh e-mail, so that tests don't see each other's users. */
internal fun newEmail(tag: String) = "$tag-${UUID.randomUUID().toString().take(8)}@example.com"

/** Runs the main looper until [done] holds, for at most a few seconds. */
internal fun waitUntil(what: String, seconds: Int = 8, done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("timed out waiting for $what", done())
}

/** Everything the view model sends from now on (its actions are not replayed to late subscribers). */
internal fun <A> BaseViewModel<*, A>.actions(): List<A> {
    val sent = java.util.Collections.synchronizedList(mutableListOf<A>())
    CoroutineScope(Dispatchers.Unconfined).launch { actionChannel.collect { sent += it } }
    return sent
}

/** The app shell's view model (MainActivity's) and what it has sent. */
internal class Shell(val main: SignInViewModel, val events: List<NavigationEvent>)

/** Starts the shell's view model as MainActivity does, and lets its first answers come in. */
internal fun startShell(): Shell {
    val main = viewModel<SignInViewModel>()
    // Its first answers may already have been sent while it was made (the main dispatcher runs at once here).
    val shell = Shell(main, main.actions())
    shadowOf(Looper.getMainLooper()).idle()
    return shell
}

/**
 * Signs [email] in through the login view model, as the login screen does, and waits until the shell has
 * taken the new session and routed the client on.
 */
internal fun signIn(email: String, password: String): Shell {
    val shell = startShell()
    val login = viewModel<LoginViewModel>()
    val effects = login.actions()
    login.email = email
    login.password = password
    login.onLoginButtonClicked()
    waitUntil("the shell to route $email on") {
        shell.events.any { it == NavigationEvent.NavigateToDashboard } || effects.any { it is LoginEffect.ShowError }
    }
    assertEquals(emptyList<LoginEffect>(), effects.filterIsInstance<LoginEffect.ShowError>())
    return shell
}
