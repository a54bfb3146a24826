package kyc

import android.os.Looper
import androidx.lifecycle.ViewModel
import app.di.ViewModelFactory
import app.signin.LoginUseCase
import app.signin.RefreshUserUseCase
import com.bravenor.AppGraph
import com.bravenor.BravenorApplication
import com.bravenor.common.exception.ApiErrorException
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.KycRoutes
import stubs.backend.TestBackend

/** What the KYC tests share: the stand-in with the KYC routes, the app's view models, sign-in and waiting. */
internal object KycTestKit {

    val standIn: BackendStandIn
        get() = TestBackend.standIn.also { KycRoutes.register(it) }

    val app: BravenorApplication get() = RuntimeEnvironment.getApplication() as BravenorApplication

    /** A view model as the screens get it, from the application's factory. */
    fun <T : ViewModel> viewModel(type: Class<T>): T = app.viewModelFactory.create(type)

    /** Runs the main looper until [value] gives a non-null answer, for at most a few seconds. */
    fun <T : Any> waitFor(what: String, seconds: Long = 8, value: () -> T?): T {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            value()?.let { return it }
            Thread.sleep(10)
        }
        fail("Timed out waiting for $what")
        throw IllegalStateException()
    }

    /** Everything a flow publishes from now on, collected as it comes (the screens' actions have no replay). */
    class Recorder<T>(flow: Flow<T>) {
        val items = mutableListOf<T>()
        private val job: Job = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { synchronized(items) { items += it } } }
        inline fun <reified R : T> await(what: String = R::class.java.simpleName): R =
            waitFor(what) { synchronized(items) { items.filterIsInstance<R>().lastOrNull() } }
        fun stop() = job.cancel()
    }

    /** The application's graph, reached through the providers of its view-model factory. */
    private fun graph(): AppGraph {
        val provider = (app.viewModelFactory as ViewModelFactory).viewModelProviders.values.first()
        val field = provider.javaClass.declaredFields.first { it.type == AppGraph::class.java }
        field.isAccessible = true
        return field.get(provider) as AppGraph
    }

    /**
     * A new client of the stand-in who has uploaded no documents yet, signed in; returns the e-mail
     * once the account is loaded. The login screen's view model can't be made under Robolectric (its
     * biometric sign-in needs the AndroidKeyStore), so this does what its sign-in button and the main
     * screen then do: the graph's login use case, session saver and user refresh.
     */
    fun signInNewClient(prefix: String): String {
        val email = "$prefix-${UUID.randomUUID()}@kyc.example"
        KycRoutes.newClient(standIn, email, PASSWORD)
        val graph = graph()
        var outcome: Any? = null
        CoroutineScope(Dispatchers.Main).launch {
            val result = graph.loginUseCase(email, PASSWORD)
            if (result !is LoginUseCase.SignInResult.Success) {
                outcome = result
                return@launch
            }
            graph.sessionTokenSaver.saveSession(result.params)
            outcome = graph.refreshUserUseCase()
        }
        val result = waitFor("the signed-in account") { outcome }
        check(result is RefreshUserUseCase.RefreshUserResult.Success) {
            "Sign-in of $email ended with $result ${((result as? RefreshUserUseCase.RefreshUserResult.Error)?.e as? ApiErrorException)?.error}"
        }
        return email
    }

    const val PASSWORD = "Secret-123"
}
