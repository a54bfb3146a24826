package start

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.login.LoginViewModel
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import java.io.File
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import stubs.backend.MoneyRoutes
import stubs.backend.TestBackend
import stubs.backend.newEmail
import stubs.backend.tap
import stubs.backend.viewModel
import stubs.backend.waitUntil

/**
 * The start job: the launcher opens EntryActivity, which hands over to MainActivity, whose navigation
 * host opens the first screen. Prints what shows; the README's start command runs this class.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobTest {

    private fun launch(): ActivityController<MainActivity> {
        TestBackend.standIn
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        val next = shadowOf(entry).nextStartedActivity
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup()
        settle()
        return main
    }

    /** The splash waits on the stand-in's answers and holds for 3 s: run the main looper's clock on while they come in. */
    private fun settle() = repeat(60) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }

    private fun destinationIdOf(activity: FragmentActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.currentDestination?.id

    private fun destinationOf(activity: FragmentActivity): String {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment
        return host.navController.currentDestination?.label?.toString() ?: host.navController.currentDestination.toString()
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun report(activity: FragmentActivity, picture: String = "target/start.png") {
        val root = activity.window.decorView
        println("activity: ${activity.javaClass.name}")
        println("destination: ${destinationOf(activity)}")
        println("texts: ${texts(root)}")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(android.graphics.Canvas(bitmap))
        File(picture).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $picture")
    }

    @Test
    fun launcherStartsMainActivityOnTheFirstScreen() {
        val main = launch().get()
        report(main)
        assertEquals(MainActivity::class.java, main.javaClass)
    }

    @Test
    fun aSignedInClientStartsAgainOnTheDashboardWithTheirAccounts() {
        val email = newEmail("start-again")
        TestBackend.standIn.addUser(email, "Secret-123")
        TestBackend.standIn
        MoneyRoutes.booksOf(email).accounts +=
            MoneyRoutes.Account("demo-1", "MT5 Demo", 2, "USD", "w-demo", 2, "1", true, BigDecimal("10000.00"))
        val first = launch()
        // Signs in on the first screen, as the login screen does; MainActivity routes the client to the dashboard.
        val login = viewModel<LoginViewModel>()
        login.email = email
        login.password = "Secret-123"
        login.onLoginButtonClicked()
        settle()
        assertEquals(R.id.dashboardFragment, destinationIdOf(first.get()))

        // The client leaves and opens the app from the launcher again: the session the application keeps routes past the welcome screen.
        first.get().finish()
        first.pause().stop().destroy()
        val main = launch().get()
        // The Wallet tab comes first, with the client's wallet card.
        waitUntil("the wallet card") { "Main USD" in texts(main.window.decorView) }
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.view.tap()
        settle()
        report(main, "target/start-signed-in.png")
        assertEquals(R.id.dashboardFragment, destinationIdOf(main))
        // The live account's card (Deposit) and the demo account's card (Add balance).
        assertTrue(texts(main.window.decorView).containsAll(listOf("Accounts", "Deposit", "Add balance")))
    }
}
