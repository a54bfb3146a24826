/*
 * What the tests share: the app started from the launcher and a client signed in on the login screen, finding, tapping
 * and typing into the views that show, view models as the screens get them, a fresh e-mail for each test's client, the main looper
 * run until what a test waits for arrives, what a view model sends, and a client signed in as the login screen does.
 */
package stubs.backend

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginEffect
import app.login.LoginViewModel
import app.ui3.BaseViewModel
import com.bravenor.BravenorApplication
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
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

/** Starts the app as the launcher does: EntryActivity hands over to MainActivity, whose first screen (past the splash, unless
 *  [pastSplash] is false) settles. */
fun launch(pastSplash: Boolean = true): MainActivity {
    TestBackend.standIn
    stubs.keystore.AndroidKeyStoreStandIn.install()
    // A new app process has no snackbar showing. Material's SnackbarManager is a static that the tests' shared sandbox keeps,
    // with the snackbar an earlier test left showing (its timeout gone with the looper's reset) as its current one.
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager").apply { isAccessible = true }.set(null, null)
    val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
    val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
    val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
    if (pastSplash) waitUntil("the first screen past the splash", 20) { main.destination.let { it != null && it != R.id.splashFragment } }
    settle()
    return main
}

/**
 * Registers [email] at the stand-in, with [setUp] applied to its records, starts the app from the launcher and signs in as
 * the user does: Welcome's sign-in button, the e-mail and password typed on the login screen, its button tapped. Returns
 * the activity once the shell has routed the client past the login screen.
 */
fun launchSignedIn(email: String = newEmail("client"), setUp: BackendStandIn.User.() -> Unit = {}): MainActivity {
    TestBackend.standIn.addUser(email, PASSWORD).apply(setUp)
    val main = launch()
    // The Welcome screen (its destination id is content_layout) leads on to the login screen.
    if (main.destination == R.id.content_layout) main.click(R.id.button)
    awaitEquals(R.id.loginFragment) { main.destination }
    main.type(R.id.emailInput, email)
    main.type(R.id.passwordInput, PASSWORD)
    main.click(R.id.loginButton)
    waitUntil("the shell to route $email past the login screen", 15) { main.destination.let { it != null && it != R.id.loginFragment } }
    settle()
    return main
}

val FragmentActivity.navController: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController

/** The navigation destination that shows. */
val FragmentActivity.destination: Int? get() = navController.currentDestination?.id

/** The windows that show, the activity's first and the dialogs and sheets open over it after, topmost last. */
fun FragmentActivity.windows(): List<View> {
    fun dialogs(manager: FragmentManager): List<View> = manager.fragments.flatMap { fragment ->
        listOfNotNull((fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }?.window?.decorView) + dialogs(fragment.childFragmentManager)
    }
    return listOf(window.decorView) + dialogs(supportFragmentManager)
}

private fun View.all(): Sequence<View> = sequenceOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).asSequence().flatMap { group.getChildAt(it).all() } } ?: emptySequence())

private fun View.shows(): Boolean = isShown && (parent as? View)?.let { it.visibility == View.VISIBLE } != false

/** The view with [id] that shows, in the topmost window that has one. */
fun FragmentActivity.find(id: Int): View = await("a view with id ${resources.getResourceEntryName(id)}") {
    windows().asReversed().firstNotNullOfOrNull { root -> root.all().firstOrNull { it.id == id && it.shows() } }
}

/** The texts that show, in every window. */
fun FragmentActivity.texts(): List<String> = windows().flatMap { root ->
    root.all().filter { it is TextView && it.shows() }.map { (it as TextView).text.toString() }.filter { it.isNotBlank() }.toList()
}

/** Taps the view with [id], then lets what it starts run. */
fun FragmentActivity.click(id: Int) {
    lookBeforeTouching()
    find(id).tap()
    settle()
}

/**
 * A person takes a moment to see what shows before touching it. The app drops, as a finger's double touch, a navigation within
 * 200 ms of the one before it (navigateSafely, which also shows the sheets) and an answer of the AP test within 500 ms of the
 * last (AnswerSelectionHandler, BrisaRenAnswerCallback): a tap as soon as a sheet showed was lost in a warm JVM. The screen
 * goes on meanwhile, so the view to touch is looked up after it.
 */
private fun lookBeforeTouching() {
    val seen = System.nanoTime() + Duration.ofMillis(550).toNanos()
    while (System.nanoTime() < seen) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); Thread.sleep(10) }
}

/** Taps the view that shows [text] (or the nearest clickable view around it, or its row in a list), then lets what it starts run. */
fun FragmentActivity.clickText(text: String) {
    lookBeforeTouching()
    val view = await("a view showing \"$text\"") {
        windows().asReversed().firstNotNullOfOrNull { root -> root.all().firstOrNull { it is TextView && it.shows() && it.text.toString() == text } }
    }
    var target: View? = view
    while (target != null && !target.isClickable && target.parent !is android.widget.AdapterView<*>) target = target.parent as? View
    (target ?: view).tap()
    settle()
}

private val firstTouchTarget = ViewGroup::class.java.getDeclaredField("mFirstTouchTarget").apply { isAccessible = true }
private val touchTargetChild by lazy { firstTouchTarget.type.getDeclaredField("child").apply { isAccessible = true } }

/** The view that took the touch going on in the window of [root]: down the chain of the groups' touch targets. */
private fun touched(root: View): View {
    var view = root
    while (view is ViewGroup) view = firstTouchTarget.get(view)?.let { touchTargetChild.get(it) as View } ?: break
    return view
}

private fun View.label(): String = runCatching { resources.getResourceEntryName(id) }.getOrElse { toString() }

/**
 * Taps this view as a finger does: scrolled into sight, a touch (down, up) at its centre dispatched to the window that
 * shows it. Fails when the view has no size or the touch lands on another view (one that covers it; a list's row gives its
 * touch to its list, which picks the row); the click that the touch makes runs as the main looper goes on.
 */
fun View.tap() {
    val name = label()
    requestRectangleOnScreen(android.graphics.Rect(0, 0, width, height), true)
    shadowOf(Looper.getMainLooper()).idle()
    assertTrue("$name has no size (${width}x$height)", width > 0 && height > 0)
    val at = IntArray(2).also { getLocationInWindow(it) }
    val x = at[0] + width / 2f
    val y = at[1] + height / 2f
    val time = android.os.SystemClock.uptimeMillis()
    val window = rootView
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    val took = touched(window)
    window.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    assertTrue(
        "the touch at the centre of $name (${x.toInt()}, ${y.toInt()}) landed on " +
            took.label(),
        took === this || (took is android.widget.AdapterView<*> && parent === took),
    )
}

/** Types [text] into the field with [id], as the keyboard does. */
fun FragmentActivity.type(id: Int, text: String) {
    (find(id) as EditText).apply { requestFocus(); setText(text) }
    settle()
}

/** The Compose nodes that show in the activity's window. */
fun FragmentActivity.composeNodes(): List<SemanticsNode> {
    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    return roots(window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
}

fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }

/** The Compose nodes of every window that shows, popups (a dropdown's menu, a Compose sheet) too. */
fun allComposeNodes(): List<SemanticsNode> {
    val global = Class.forName("android.view.WindowManagerGlobal")
    @Suppress("UNCHECKED_CAST")
    val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null)) as List<View>
    fun roots(view: View): List<RootForTest> = when (view) {
        is RootForTest -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }
    return views.toList().filter { it.isShown }.flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
}

/** The W-8BEN form open: signed with [signature] and its certification ticked, submitted, its confirmation shown. */
fun MainActivity.signAndSubmitTheW8BenForm(signature: String) {
    type(R.id.twelfthInputEdit, signature)
    find(R.id.firstCheckbox).findViewById<View>(R.id.checkBox).tap()
    settle()
    awaitEquals(true) { find(R.id.submitButton).isEnabled }
    click(R.id.submitButton)
    awaitEquals(R.id.telraNiaSuccessFragment) { destination }
}
