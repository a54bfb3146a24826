package dashboard

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.login.LoginViewModel
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.MoneyRoutes
import stubs.backend.TestBackend
import stubs.backend.newEmail
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** The dashboard's trading accounts jobs (J40–J50), from the launcher through the dashboard's own entries. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    // TODO(kit): replaced by AppTestKit's launchSignedIn once it lands on main.
    private fun settle() = repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
    private fun launchSignedIn(email: String, setUp: BackendStandIn.User.() -> Unit = {}): MainActivity {
        TestBackend.standIn.addUser(email, "Secret-123").apply(setUp)
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val entry = Robolectric.buildActivity(EntryActivity::class.java, launcher).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(entry).nextStartedActivity).setup().get()
        settle()
        viewModel<LoginViewModel>().apply { this.email = email; password = "Secret-123"; onLoginButtonClicked() }
        settle()
        return main
    }

    /** A client with a live MT5 account (MoneyRoutes' books) and [demo] demo accounts. */
    private fun client(tag: String, demo: Int = 0): Pair<String, MoneyRoutes.Books> {
        MoneyRoutes.register()
        val email = newEmail(tag)
        val books = MoneyRoutes.booksOf(email)
        repeat(demo) { books.accounts += MoneyRoutes.Account("demo-$it", "MT5 Demo", 2, "USD", "w-demo", 100, "1", true, BigDecimal("10000.00")) }
        return email to books
    }

    private fun FragmentActivity.destination() =
        (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController.currentDestination?.id

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The open sheet or dialog's root view. */
    private fun FragmentActivity.dialogView(): View {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host)!!
        return host.childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog!!.window!!.decorView
    }

    private fun View.typeInto(text: String) {
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else emptyList()
        edits(this).first().setText(text)
    }

    /** The Accounts tab, and the card [position] in the list [listId]: tap its button [buttonId]. */
    private fun MainActivity.tapOnCard(listId: Int, position: Int, buttonId: Int) {
        findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        settle()
        val list = findViewById<RecyclerView>(listId)
        waitUntil("the card") { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(buttonId).performClick()
        settle()
    }

    @Test
    fun addBalanceTopsUpTheDemoAccount() {
        val (email, books) = client("add-balance", demo = 1)
        val main = launchSignedIn(email)
        main.tapOnCard(R.id.demoAccountsRecyclerView, 0, R.id.addBalanceButton)
        assertEquals(R.id.addBalanceFragment, main.destination())
        // Nothing above zero: the button stays off.
        main.findViewById<View>(R.id.amountField).typeInto("0")
        settle()
        assertFalse(main.findViewById<View>(R.id.addFundsBtn).isEnabled)

        main.findViewById<View>(R.id.amountField).typeInto("250")
        settle()
        main.findViewById<View>(R.id.addFundsBtn).performClick()
        settle()
        main.dialogView().findViewById<View>(R.id.alertMultiplePrimaryButton).performClick()
        settle()

        assertEquals(BigDecimal("10250.00"), books.accounts.single { it.demo }.balance)
        assertEquals(R.id.dashboardFragment, main.destination())
    }
}
