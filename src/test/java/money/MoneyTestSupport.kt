package money

import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import app.signin.RefreshUserUseCase
import androidx.preference.PreferenceManager
import app.di.ViewModelFactory
import app.signin.LoginUseCase
import com.bravenor.AppGraph
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import app.ui3.BaseViewModel
import com.bravenor.BravenorApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.backend.MoneyRoutes
import stubs.backend.TestBackend
import java.util.Collections

/** Signs a fresh client in through the app's own sign-in screen model and loads the client as the dashboard does. */
internal object Money {

    private val app get() = ApplicationProvider.getApplicationContext<BravenorApplication>()

    fun <T : ViewModel> viewModel(type: Class<T>): T = app.viewModelFactory.create(type)

    /** Runs the main looper until [check] holds, failing after a few seconds. */
    fun until(what: String, seconds: Long = 8, detail: () -> Any? = { null }, check: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (check()) return
            Thread.sleep(15)
        }
        fail("timed out waiting for: $what ${detail() ?: ""}")
    }

    /** Everything the model sends from now on. */
    fun <A> actionsOf(viewModel: BaseViewModel<*, A>): MutableList<A> {
        val actions = Collections.synchronizedList(mutableListOf<A>())
        CoroutineScope(Dispatchers.Unconfined).launch { viewModel.actionChannel.collect { actions += it } }
        return actions
    }

    /** The application's dependency graph, which every view-model provider of its factory holds. */
    private fun graph(): AppGraph {
        val provider = (app.viewModelFactory as ViewModelFactory).viewModelProviders.values.first()
        val field = provider.javaClass.declaredFields.first { it.type == AppGraph::class.java }
        field.isAccessible = true
        return field.get(provider) as AppGraph
    }

    /** A new client, signed in, with the user loaded; returns the client's records at the stand-in. */
    fun signIn(email: String): MoneyRoutes.Books {
        val standIn = TestBackend.standIn
        MoneyRoutes.register(standIn)
        val user = standIn.addUser(email, "Secret#2026")
        // data.json's birthday has no zone, which the app's date parser (Instant.parse) needs: give it one.
        val account = user.documents.getValue("mapi/account").jsonObject
        user.documents["mapi/account"] = JsonObject(account + ("birthday" to JsonPrimitive("1990-01-01T00:00:00Z")))
        val books = MoneyRoutes.booksOf(email)
        // The login screen's view model can't be made here (its biometric sign-in needs the AndroidKeyStore, which
        // Robolectric lacks), so this does what its sign-in button does, with the graph's own login use case and session saver.
        val graph = graph()
        CoroutineScope(Dispatchers.Main).launch {
            val result = graph.loginUseCase(email, "Secret#2026")
            check(result is LoginUseCase.SignInResult.Success) { "Sign-in of $email failed: $result" }
            graph.sessionTokenSaver.saveSession(result.params)
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        until("sign-in of $email") { preferences.contains("isLuckyDrawChecked") }
        // Then the client is loaded, as the dashboard's fetchUser does (refreshUserCoroutine).
        var loaded: Any? = null
        CoroutineScope(Dispatchers.Main).launch { loaded = graph.refreshUserUseCase() }
        until("the user $email") { loaded != null }
        check(loaded is RefreshUserUseCase.RefreshUserResult.Success) { "Loading $email failed: $loaded" }
        return books
    }
}
