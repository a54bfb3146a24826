package dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.composeNodes
import stubs.backend.text
import stubs.backend.BackendStandIn
import stubs.backend.DashboardRoutes
import stubs.backend.MoneyRoutes
import stubs.backend.app
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil

/** The dashboard's trading accounts jobs (J40–J50), from the launcher through the dashboard's own entries. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    private lateinit var email: String


    /**
     * A client with a live MT5 account (MoneyRoutes' books) and [demo] demo accounts, signed in on the dashboard; with
     * [campaign], an activated client (the carousels show to active clients only) with a campaign open to them.
     */
    private fun client(tag: String, demo: Int = 0, campaign: Boolean = false): Pair<MainActivity, MoneyRoutes.Books> {
        email = newEmail(tag)
        if (campaign) DashboardRoutes.recordsOf(email).campaigns += DashboardRoutes.Campaign("camp-1", "Winter bonus", 1, listOf(2), listOf("USD", "EUR"))
        val books = MoneyRoutes.booksOf(email)
        repeat(demo) { books.accounts += MoneyRoutes.Account("demo-$it", "MT5 Demo", 2, "USD", "w-demo", 100, "1", true, BigDecimal("10000.00")) }
        return launchSignedIn(email) { if (campaign) activate() } to books
    }

    private fun BackendStandIn.User.activate() {
        documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject + ("status" to buildJsonObject { put("id", 2); put("name", "Activated") }))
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


    private fun MainActivity.composeTexts() = composeNodes().mapNotNull { it.text() }

    /** Taps the Compose node that shows [text]. */
    private fun MainActivity.tapCompose(text: String) {
        val node = await("a Compose node showing \"$text\"") { composeNodes().firstOrNull { it.text() == text && SemanticsActions.OnClick in it.config } }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** The live account cards the Accounts page lists. */
    private fun MainActivity.liveCards() = (find(R.id.activeAccountsRecyclerView) as RecyclerView).adapter!!.itemCount

    @Test
    fun aLiveAccountIsOpenedThroughItsPickers() {
        val (main, books) = client("live-account")
        main.accountsTab()
        val cards = main.liveCards()
        main.click(R.id.addLiveAccountButton)
        assertEquals(R.id.addAccountFragment, main.destination)
        waitUntil("the form loaded") { main.find(R.id.platformLabelView).isEnabled && !main.find(R.id.primaryBtnCreateAccount).rootView.findViewById<View>(R.id.progressLayout).isShown }
        // The one USD wallet is taken; the account type and leverage are picked.
        for ((picker, row) in listOf(R.id.platformLabelView to "MT4", R.id.tradingAccountTypeLabelView to "Standard", R.id.leverageLabelView to "1:200")) {
            waitUntil("the picker enabled") { main.find(picker).isEnabled }
            main.click(picker)
            main.clickText(row)
        }
        main.click(R.id.primaryBtnCreateAccount)

        val live = await("the new account") { books.accounts.singleOrNull { !it.demo && it.id != "ta-1" } }
        assertEquals(listOf(1, "USD", "w-usd", "1", 200), listOf(live.platformId, live.currency, live.walletId, live.accountTypeId, live.leverageId))
        awaitEquals(R.id.dashboardFragment) { main.destination }
        awaitEquals(cards + 1) { main.liveCards() }
        waitUntil("the new account's card") { "MT4 Standard" in main.texts() }
    }

    @Test
    fun theDashboardShowsTheWalletsTheAccountsAndTheCampaignBanner() {
        val (main, books) = client("dashboard", demo = 1, campaign = true)
        waitUntil("the wallet card") { "Main USD" in main.texts() }
        waitUntil("the campaign banner") { main.composeTexts().containsAll(listOf("Promotions", "Start trading with moreGet a deposit bonus")) }
        main.accountsTab()
        assertEquals(books.accounts.count { !it.demo }, main.liveCards())
        assertEquals(1, (main.find(R.id.demoAccountsRecyclerView) as RecyclerView).adapter!!.itemCount)
        // Each card shows its account's name and balance.
        waitUntil("the account cards") { main.texts().containsAll(listOf("MT5 Live", "$250.00", "MT5 Demo", "$10,000.00")) }
    }

    @Test
    fun aCampaignAccountIsOpenedFromTheDashboardsCampaignBanner() {
        val (main, books) = client("campaign-account", campaign = true)
        main.tapCompose("Ok button")
        assertEquals(R.id.addAccountFragment, main.destination)
        for ((picker, row) in listOf(R.id.currencyLabelView to "EUR", R.id.leverageLabelView to "1:100")) {
            waitUntil("the picker enabled") { main.find(picker).isEnabled }
            main.click(picker)
            main.clickText(row)
        }
        // The campaign's terms must be accepted first.
        assertFalse(main.find(R.id.primaryBtnCreateAccount).isEnabled)
        assertTrue(main.find(R.id.termsCheckbox).findViewById<View>(R.id.checkBox).performClick())
        settle()
        main.click(R.id.primaryBtnCreateAccount)

        val account = await("the campaign account") { books.accounts.singleOrNull { it.id != "ta-1" } }
        assertEquals(listOf(2, "EUR", "1", 100), listOf(account.platformId, account.currency, account.accountTypeId, account.leverageId))
        assertEquals("camp-1", DashboardRoutes.recordsOf(email).campaignAccounts[account.id])
        awaitEquals(R.id.createCampaignAccountSuccessFragment) { main.destination }
    }

    @Test
    fun theLuckyDrawTakesTheClientToTheirWallet() {
        email = newEmail("lucky-draw")
        DashboardRoutes.recordsOf(email).luckyDraws += DashboardRoutes.LuckyDraw("Winter draw", 1, true)
        // Only an activated client may take part.
        val main = launchSignedIn(email) { activate() }
        awaitEquals(R.id.luckyDrawDialog) { main.destination }
        main.clickText("You have chances in the lucky draw: take part from your wallet")
        awaitEquals(R.id.dashboardFragment) { main.destination }
        awaitEquals(0) { (main.find(R.id.tabLayout) as TabLayout).selectedTabPosition }
        waitUntil("the wallet card") { "Main USD" in main.texts() }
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
        awaitEquals(R.id.changeLeverageFragment) { main.destination }
        main.click(R.id.gotItAction)

        awaitEquals(100) { books.accounts.single { it.id == "ta-1" }.leverageId }
        awaitEquals(R.id.dashboardFragment) { main.destination }
    }

    @Test
    fun campaignsListTheClientsCampaignsAndOpenTheContest() {
        val (main, _) = client("campaigns")
        (main.find(R.id.bottomNavigation) as BottomNavigationView).selectedItemId = R.id.information
        settle()
        (main.find(R.id.tabs) as TabLayout).getTabAt(1)!!.select()
        settle()
        main.click(R.id.contactUs)
        waitUntil("the campaigns") { main.texts().containsAll(listOf("Winter contest", "Spring rebate")) }
        main.click(R.id.materialButton)
        assertEquals(R.id.contestCampaignFragment, main.destination)
        settle()
        assertEquals(R.id.contestCampaignFragment, main.destination)
    }

    @Test
    fun passwordsResetSendsTheResetEmail() {
        val (main, _) = client("reset-password")
        main.accountsTab()
        main.click(R.id.managePasswordsButton)
        main.clickText("Reset password")
        main.click(R.id.changePasswordReset)

        waitUntil("the reset e-mail sent") { "Reset email sent" in main.texts() }
        assertEquals(listOf("ta-1" to false), DashboardRoutes.recordsOf(email).resetEmails)
    }

    @Test
    fun aDemoAccountIsOpenedThroughItsPickers() {
        val (main, books) = client("demo-account")
        main.accountsTab()
        main.click(R.id.addDemoAccountButton)
        assertEquals(R.id.addDemoAccountFragment, main.destination)
        for ((picker, row) in listOf(R.id.platformLayout to "MT4", R.id.currencyLayout to "EUR", R.id.accountTypeLayout to "Standard", R.id.leverageLayout to "1:200")) {
            main.click(picker)
            main.clickText(row)
        }
        main.typeInside(R.id.amountInput, "5000")
        main.click(R.id.button)

        val demo = books.accounts.single { it.demo }
        assertEquals(listOf(1, "EUR", "1", 200), listOf(demo.platformId, demo.currency, demo.accountTypeId, demo.leverageId))
        assertEquals(BigDecimal("5000"), demo.balance)
        assertEquals(R.id.createAccountSuccessFragment, main.destination)
    }

    @Test
    fun theTradingPasswordIsChangedAfterAWrongCurrentOne() {
        val (main, _) = client("ta-password")
        main.accountsTab()
        main.click(R.id.managePasswordsButton)
        main.clickText("Trading password")
        main.type(R.id.oldPasswordView, "Wrong-000")
        main.type(R.id.newPasswordView, "NewMaster-456")
        main.type(R.id.confirmNewPasswordView, "NewMaster-456")
        main.click(R.id.change_password_button)
        waitUntil("the current-password error") { (main.find(R.id.passwordLayout) as TextInputLayout).error != null }
        assertEquals(null, DashboardRoutes.recordsOf(email).passwords["ta-1"])

        main.type(R.id.oldPasswordView, DashboardRoutes.startingPasswords.first)
        main.click(R.id.change_password_button)
        waitUntil("the new password at the stand-in") { DashboardRoutes.recordsOf(email).passwords["ta-1"] == "NewMaster-456" to "Investor-123" }
    }
}
