package ib

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.di.ViewModelFactory
import app.signin.LoginUseCase
import app.signin.RefreshUserUseCase
import com.bravenor.AppGraph
import app.ui3.BaseViewModel
import com.bravenor.BravenorApplication
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend

/**
 * Drives the app as its screens do, for the IB and notification tests: view models come from the
 * application's factory, the main looper runs until what a test waits for arrives, and a client
 * signs in with the application graph's login use case and is loaded as after a sign-in.
 */
object AppDriver {

    val standIn: BackendStandIn get() = TestBackend.standIn.also { IbCampaignRoutes.register(it) }

    private val app get() = RuntimeEnvironment.getApplication() as BravenorApplication

    fun <T : ViewModel> viewModel(type: Class<T>): T = app.viewModelFactory.create(type)

    inline fun <reified T : ViewModel> viewModel(): T = viewModel(T::class.java)

    /** Runs the main looper (and its clock, for the view models' delays) until [done] holds. */
    fun waitFor(what: String, seconds: Long = 5, done: () -> Boolean) {
        val deadline = System.nanoTime() + Duration.ofSeconds(seconds).toNanos()
        while (!done()) {
            check(System.nanoTime() < deadline) { "Timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    /** Lets pending work run for a while, to show that something does not arrive. */
    fun settle() = repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(10) }

    /** Collects the one-off actions a view model sends from now on. */
    fun <A> actionsOf(viewModel: BaseViewModel<*, A>): List<A> {
        val actions = CopyOnWriteArrayList<A>()
        CoroutineScope(Dispatchers.Main.immediate).launch { viewModel.actionChannel.collect { actions += it } }
        return actions
    }

    /** The application's dependency graph, which every view-model provider of its factory holds. */
    private fun graph(): AppGraph {
        val provider = (app.viewModelFactory as ViewModelFactory).viewModelProviders.values.first()
        val field = provider.javaClass.declaredFields.first { it.type == AppGraph::class.java }
        field.isAccessible = true
        return field.get(provider) as AppGraph
    }

    /**
     * Registers [email] in the stand-in and signs in as the login screen's button does, then loads
     * the client as the main screen does after a sign-in. (The login and main screens' view models
     * can't be made here: their biometric sign-in needs the AndroidKeyStore, which Robolectric
     * lacks, so their use cases are run from the application's graph.) Returns the stand-in's user.
     */
    fun signIn(email: String, prepare: (BackendStandIn.User) -> Unit = {}): BackendStandIn.User {
        val user = standIn.addUser(email, "Secret-123")
        // data.json's birthday has no zone, which the app's date parser (Instant.parse) needs.
        val account = user.documents.getValue("mapi/account").jsonObject
        user.documents["mapi/account"] = JsonObject(account + ("birthday" to JsonPrimitive("1990-01-01T00:00:00Z")))
        prepare(user)
        val graph = graph()
        var loaded = false
        CoroutineScope(Dispatchers.Main).launch {
            val result = graph.loginUseCase(email, user.password)
            check(result is LoginUseCase.SignInResult.Success) { "Sign-in of $email failed: $result" }
            graph.sessionTokenSaver.saveSession(result.params)
            val refreshed = graph.refreshUserUseCase()
            check(refreshed is RefreshUserUseCase.RefreshUserResult.Success) { "Loading $email failed: $refreshed" }
            loaded = true
        }
        waitFor("the signed-in client to load") { loaded }
        return user
    }
}
