package dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.MoneyRoutes
import stubs.backend.app
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts

/** The dashboard's trading accounts jobs (J40–J50), from the launcher through the dashboard's own entries. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    /** A client with a live MT5 account (MoneyRoutes' books) and [demo] demo accounts, signed in on the dashboard. */
    private fun client(tag: String, demo: Int = 0): Pair<MainActivity, MoneyRoutes.Books> {
        val email = newEmail(tag)
        val books = MoneyRoutes.booksOf(email)
        repeat(demo) { books.accounts += MoneyRoutes.Account("demo-$it", "MT5 Demo", 2, "USD", "w-demo", 100, "1", true, BigDecimal("10000.00")) }
        return launchSignedIn(email) to books
    }

    private fun MainActivity.accountsTab() {
        (find(R.id.tabLayout) as TabLayout).getTabAt(1)!!.select()
        settle()
    }

    /** Types into the edit field inside the view with [id] (a compound input such as AmountEditText). */
    private fun MainActivity.typeInside(id: Int, text: String) {
        fun edits(v: View): List<EditText> = if (v is EditText) listOf(v) else if (v is ViewGroup) (0 until v.childCount).flatMap { edits(v.getChildAt(it)) } else emptyList()
        edits(find(id)).first().setText(text)
        settle()
    }

    @Test
    fun addBalanceTopsUpTheDemoAccount() {
        val (main, books) = client("add-balance", demo = 1)
        main.accountsTab()
        main.click(R.id.addBalanceButton)
        assertEquals(R.id.addBalanceFragment, main.destination)
        // Nothing above zero: the button stays off.
        main.typeInside(R.id.amountField, "0")
        assertFalse(main.find(R.id.addFundsBtn).isEnabled)

        main.typeInside(R.id.amountField, "250")
        main.click(R.id.addFundsBtn)
        main.click(R.id.alertMultiplePrimaryButton)

        assertEquals(BigDecimal("10250.00"), books.accounts.single { it.demo }.balance)
        assertEquals(R.id.dashboardFragment, main.destination)
    }

    @Test
    fun tradeOpensThePlatformAppOrItsStorePage() {
        val (main, _) = client("trade")
        main.accountsTab()
        // MT5 is not installed: its store page opens.
        main.click(R.id.tradeButton)
        assertEquals("https://play.google.com/store/apps/details?id=net.metaquotes.metatrader5", shadowOf(main).nextStartedActivity.dataString)

        val mt5 = ComponentName("net.metaquotes.metatrader5", "net.metaquotes.metatrader5.Main")
        shadowOf(app.packageManager).apply {
            addActivityIfNotPresent(mt5)
            addIntentFilterForActivity(mt5, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        main.click(R.id.tradeButton)
        assertEquals(mt5, shadowOf(main).nextStartedActivity.component)
    }

    @Test
    fun leverageIsChangedFromTheAccountsLeverageAction() {
        val (main, books) = client("leverage")
        main.accountsTab()
        main.click(R.id.leverageEditButton)
        main.clickText("1:100")
        assertEquals(R.id.changeLeverageFragment, main.destination)
        main.click(R.id.gotItAction)

        assertEquals(100, books.accounts.single { it.id == "ta-1" }.leverageId)
        assertEquals(R.id.dashboardFragment, main.destination)
    }
}
