/*
 * What the tests share: view models as the screens get them, a fresh e-mail for each test's client, the main looper
 * run until what a test waits for arrives, what a view model sends, and a client signed in as the login screen does.
 */
package stubs.backend

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginEffect
import app.login.LoginViewModel
import app.ui3.BaseViewModel
import com.bravenor.BravenorApplication
import com.bravenor.R
import com.bravenor.ui.main.NavigationEvent
import com.bravenor.ui.main.SignInViewModel
import java.time.Duration
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

private const val PASSWORD = "Secret-123"

val app: BravenorApplication get() = RuntimeEnvironment.getApplication() as BravenorApplication

/** A view model as the screens get it: from the application's factory. */
inline fun <reified T : ViewModel> viewModel(): T = app.viewModelFactory.create(T::class.java)

/** A fresh e-mail, so that tests don't see each other's users. */
fun newEmail(tag: String) = "$tag-${UUID.randomUUID().toString().take(8)}@example.com"

/** Runs the main looper, its clock moving on with the real one (delays, debounces), until [done] holds or [seconds] pass. */
private fun runUntil(seconds: Long, done: () -> Boolean): Boolean {
    val deadline = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        if (done()) return true
        if (System.nanoTime() > deadline) return false
        Thread.sleep(10)
    }
}

fun waitUntil(what: String, seconds: Long = 8, done: () -> Boolean) = assertTrue("timed out waiting for $what", runUntil(seconds, done))

/** Runs the main looper until [value] gives an answer, and returns it. */
fun <T : Any> await(what: String = "a value", seconds: Long = 8, value: () -> T?): T {
    var got: T? = null
    waitUntil(what, seconds) { got = value(); got != null }
    return got!!
}

/** Runs the main looper until [actual] gives [expected]; fails with the last value after [seconds]. */
fun <T> awaitEquals(expected: T, seconds: Long = 8, actual: () -> T) {
    var got: T? = null
    runUntil(seconds) { actual().also { got = it } == expected }
    assertEquals(expected, got)
}

/** Lets pending work run for a while, to show that something does not arrive. */
fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

/** Everything the flow sends from now on (the view models' actions are not replayed to late collectors). */
fun <T> Flow<T>.record(): List<T> = CopyOnWriteArrayList<T>().also { sent -> CoroutineScope(Dispatchers.Unconfined).launch { collect { sent += it } } }

fun <A> BaseViewModel<*, A>.actions(): List<A> = actionChannel.record()

/** Waits for the first recorded action of type [A]. */
inline fun <reified A> List<*>.awaitAction(): A = await(A::class.java.simpleName) { firstOrNull { it is A } as A? }

/** Where the shell sends a client it has loaded (SignInViewModel.routeByAccountStatus). */
private val routes = setOf(
    NavigationEvent.NavigateToDashboard, NavigationEvent.NavigateToFuturesInfo, NavigationEvent.NavigateToBrisaRen, NavigationEvent.NavigateToSelraNex,
)

/** Starts the app shell's view model as MainActivity does; returns what it sends from then on. */
fun startShell(): List<NavigationEvent> {
    TestBackend.standIn
    // It routes once the splash lets it (MainActivity's splash does; here nothing waits on one).
    val shell = viewModel<SignInViewModel>()
    return shell.actions().also { shell.splashDone.complete(Unit); shadowOf(Looper.getMainLooper()).idle() }
}

/**
 * Registers [email] at the stand-in, with [setUp] applied to its records, and signs in through the login view model as
 * the login screen does; returns the stand-in's user once the [shell] has loaded the client and routed on.
 */
fun signIn(email: String, shell: List<NavigationEvent> = startShell(), setUp: BackendStandIn.User.() -> Unit = {}): BackendStandIn.User {
    val user = TestBackend.standIn.addUser(email, PASSWORD).apply(setUp)
    val login = viewModel<LoginViewModel>()
    val effects = login.actions()
    login.email = email
    login.password = PASSWORD
    login.onLoginButtonClicked()
    waitUntil("the shell to route $email on") { shell.any { it in routes } || effects.any { it is LoginEffect.ShowError } }
    assertEquals(emptyList<LoginEffect>(), effects.filterIsInstance<LoginEffect.ShowError>())
    return user
}

/** A screen of the app's navigation graph started at [destination] with [args], in an AppCompat activity (as MainActivity) with the app's theme. */
fun hostScreen(destination: Int, args: Bundle? = null): NavHostFragment {
    val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get().apply { setTheme(R.style.Theme_Bravenor) }
    val host = NavHostFragment()
    activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow()
    host.navController.setGraph(host.navController.navInflater.inflate(R.xml.main_navigation).apply { setStartDestination(destination) }, args)
    return host
}
