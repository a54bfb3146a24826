package wallet

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import app.di.ViewModelFactory
import app.signin.LoginUseCase
import com.bravenor.AppGraph
import app.ui3.BaseViewModel
import com.bravenor.BravenorApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes

/**
 * Drives the app the way its screens do: view models come from the application's factory, and a
 * client signs in with the application graph's login use case against the backend stand-in.
 */
object AppDriver {
    private const val PASSWORD = "Secret-123"

    /** Each wait step lets the main looper's clock (delays, debounces) and the real one move on by this much. */
    private val STEP: java.time.Duration = java.time.Duration.ofMillis(10)

    val app: BravenorApplication get() = RuntimeEnvironment.getApplication() as BravenorApplication

    fun <T : ViewModel> viewModel(type: Class<T>): T = app.viewModelFactory.create(type)

    /** The application's dependency graph, which every view-model provider of its factory holds. */
    private fun graph(): AppGraph {
        val provider = (app.viewModelFactory as ViewModelFactory).viewModelProviders.values.first()
        val field = provider.javaClass.declaredFields.first { it.type == AppGraph::class.java }
        field.isAccessible = true
        return field.get(provider) as AppGraph
    }

    /** A new client of the stand-in, with [setUp] applied to its records, signed in as the login screen does it. */
    fun signIn(email: String, setUp: BackendStandIn.User.() -> Unit = {}): BackendStandIn.User {
        val standIn = TestBackend.standIn
        WalletSettingsRoutes.install(standIn)
        val user = standIn.addUser(email, PASSWORD).apply(setUp)
        // data.json's birthday has no zone, which the app's date parser (Instant.parse) needs: give it one.
        val account = user.documents.getValue("mapi/account").jsonObject
        user.documents["mapi/account"] = JsonObject(account + ("birthday" to JsonPrimitive("1990-01-01T00:00:00Z")))
        // The login screen's view model can't be made here (its biometric sign-in needs the
        // AndroidKeyStore, which Robolectric lacks), so this does what it does on its sign-in
        // button, with the graph's own login use case and session saver.
        val graph = graph()
        CoroutineScope(Dispatchers.Main).launch {
            val result = graph.loginUseCase(email, PASSWORD)
            check(result is LoginUseCase.SignInResult.Success) { "Sign-in of $email failed: $result" }
            graph.sessionTokenSaver.saveSession(result.params)
        }
        // The session is saved on the main thread together with this preference.
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        await("sign-in of $email") { preferences.contains("isLuckyDrawChecked") }
        return user
    }

    /** Runs the main looper (its clock moving with real time) until [done] holds, for at most [seconds]. */
    fun await(what: String, seconds: Long = 5, done: () -> Boolean) {
        val deadline = System.nanoTime() + seconds * 1_000_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP)
            if (done()) return
            check(System.nanoTime() < deadline) { "Timed out waiting for $what" }
            Thread.sleep(STEP.toMillis())
        }
    }

    /** Runs the main looper until [actual] gives [expected]; fails with the last value after [seconds]. */
    fun <T> awaitEquals(expected: T, seconds: Long = 5, actual: () -> T) {
        val deadline = System.nanoTime() + seconds * 1_000_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP)
            val value = actual()
            if (value == expected) return
            if (System.nanoTime() > deadline) org.junit.Assert.assertEquals(expected, value)
            Thread.sleep(STEP.toMillis())
        }
    }

    /** Records every action the view model sends from now on. */
    fun <A> actionsOf(viewModel: BaseViewModel<*, A>): List<A> {
        val actions = java.util.Collections.synchronizedList(mutableListOf<A>())
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.actionChannel.collect { actions += it } }
        return actions
    }

    /** Waits for the first recorded action of type [T]. */
    inline fun <reified T> awaitAction(actions: List<*>, seconds: Long = 5): T {
        await("an action ${T::class.simpleName} (got ${actions.toList()})", seconds) { actions.toList().any { it is T } }
        return actions.toList().first { it is T } as T
    }
}
