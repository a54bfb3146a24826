package dashboard

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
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
import java.time.LocalDate
import java.time.ZoneOffset
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import stubs.backend.composeNodes
import stubs.backend.text
import stubs.backend.BackendStandIn
import stubs.backend.DashboardRoutes
import stubs.backend.IbCampaignRoutes
import stubs.backend.KycRoutes
import stubs.backend.TestBackend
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
import stubs.backend.tap
import stubs.backend.signAndSubmitTheW8BenForm
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil
import stubs.backend.WalletSettingsRoutes.giveAddress
import settings.screen

/** The dashboard's trading accounts jobs, from the launcher through the dashboard's own entries. */
@RunWith(RobolectricTestRunner::class)
class DashboardJobsTest {

    private lateinit var email: String


    /**
     * An activated client (the stand-in's default) with a live MT5 account (MoneyRoutes' books) and [demo] demo accounts,
     * signed in on the dashboard; with [campaign], a campaign open to them.
     */
    private fun client(tag: String, demo: Int = 0, campaign: Boolean = false): Pair<MainActivity, MoneyRoutes.Books> {
        email = newEmail(tag)
        if (campaign) DashboardRoutes.recordsOf(email).campaigns += DashboardRoutes.Campaign("camp-1", "Winter bonus", 1, listOf(2), listOf("USD", "EUR"))
        val books = MoneyRoutes.booksOf(email)
        repeat(demo) { books.accounts += MoneyRoutes.Account("demo-$it", "MT5 Demo", 2, "USD", "w-demo", 2, "1", true, BigDecimal("10000.00")) }
        return launchSignedIn(email) to books
    }

    /** Sets the client's account fields [fields] (the status as its backend id). */
    private fun BackendStandIn.User.account(vararg fields: Pair<String, JsonElement>) {
        documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject + fields)
    }

    private fun status(id: Int, name: String) = "status" to buildJsonObject { put("id", id); put("name", name) }

    /** A pending client whose documents are in (the stand-in has none missing) sees the verification banner in place of the tabs; it opens their documents. */
    @Test
    fun aPendingClientsVerificationBannerOpensTheirDocuments() {
        val main = launchSignedIn(newEmail("pending")) { account(status(1, "Pending")) }
        waitUntil("the verification banner") { main.find(R.id.unverifiedView).isShown && "Open documents" in main.texts() }
        assertEquals(View.GONE, main.findViewById<View>(R.id.storageInfoButton).visibility)
        main.click(R.id.unverifiedPrimaryButton)
        awaitEquals(R.id.documentManagementFragment) { main.destination }
    }

    /** A client whose account was closed as dormant is offered its activation, which starts with the appropriateness test. */
    @Test
    fun aDormantClosedClientsBannerLeadsToTheActivationTest() {
        val main = launchSignedIn(newEmail("dormant")) { account(status(4, "Closed"), "isDormantUpdateNeeded" to JsonPrimitive(true)) }
        waitUntil("the dormant banner") { main.getString(R.string.dashboard_dormant_closed_message) in main.texts() }
        assertEquals(View.GONE, main.findViewById<View>(R.id.storageInfoButton).visibility)
        main.clickText(main.getString(R.string.dashboard_dormant_activate_button))
        awaitEquals(R.id.brisaRenIntroFragment) { main.destination }
    }

    /** A client whose document expires within the month sees the expiring-document card; it opens their documents. */
    @Test
    fun anExpiringDocumentsCardOnTheDashboardOpensTheDocuments() {
        val expiry = LocalDate.now(ZoneOffset.UTC).plusDays(10).atStartOfDay().toInstant(ZoneOffset.UTC)
        val main = launchSignedIn(newEmail("expiring")) { account("documentExpirationDate" to JsonPrimitive(expiry.toString())) }
        val title = main.getString(R.string.seldador_document_expiration_title)
        val card = await("the expiring-document card") { main.composeNodes().firstOrNull { SemanticsActions.OnClick in it.config && title in it.text().orEmpty() } }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        awaitEquals(R.id.documentManagementFragment) { main.destination }
    }

    /** A client who failed the appropriateness test sees the retake banner; its button leads through the test again to its result. */
    @Test
    fun aFailedTestIsRetakenFromTheDashboardsBanner() {
        val email = newEmail("retake")
        val main = launchSignedIn(email) {
            KycRoutes.newClient(this)
            val company = documents.getValue("mapi/account").jsonObject["companyConfiguration"]!!.jsonObject
            account("companyConfiguration" to JsonObject(company + ("appropriatenessTestCooldownPeriod" to JsonPrimitive(30))))
            documents["mapi/account/aptests"] = buildJsonArray { addJsonObject {
                put("id", "taken-1"); put("dateTaken", "2026-01-05T10:00:00Z"); put("outcome", buildJsonObject { put("id", "2"); put("name", "Not appropriate") })
                put("testStatus", buildJsonObject { put("id", "2"); put("name", "Failed") }); put("allowRetake", true); put("isClientVulnerable", false)
            } }
        }
        waitUntil("the retake banner") { main.getString(R.string.dashboard_brisaren_failed_message) in main.texts() }
        main.clickText(main.getString(R.string.dashboard_brisaren_failed_button))
        awaitEquals(R.id.brisaRenIntroFragment) { main.destination }
        main.click(R.id.btnBrisaRen)
        awaitEquals(R.id.brisaRenFragment) { main.destination }
        main.clickText("Yes")
        Thread.sleep(510) // the screen ignores a second tap within 500 ms
        (main.find(R.id.recyclerView) as RecyclerView).scrollToPosition(2)
        main.clickText("300")
        main.click(R.id.actionButton)
        awaitEquals(R.id.brisaRenSuccessOutroFragment) { main.destination }
        assertEquals(listOf("a-exp-yes", "a-lev-300"), KycRoutes.of(email).testAnswers.single()["selectedAnswers"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    /** An active client whose wallet and live accounts hold no money sees the funding banner in place of the tabs; it leads to the wallet's deposit, and once funded the tabs come back. */
    @Test
    fun aClientWithNoMoneyFundsTheirWalletFromTheFundingBanner() {
        email = newEmail("no-money")
        val books = MoneyRoutes.booksOf(email).apply { wallets.single().balance = BigDecimal("0.00"); accounts.clear() }
        val main = launchSignedIn(email)
        waitUntil("the funding banner") { main.find(R.id.unverifiedView).isShown && main.getString(R.string.fund_money_warning_text) in main.texts() }
        main.click(R.id.unverifiedPrimaryButton)
        main.clickText("E-wallet to Main USD")
        main.typeInside(R.id.amountField, "75")
        for (row in listOf(R.id.cbDepositTerms, R.id.cbTransferTerms)) { main.find(row).findViewById<View>(R.id.checkBox).tap(); settle() }
        main.click(R.id.btnPrimaryAction)
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(BigDecimal("75.00"), books.wallets.single().balance)

        main.click(R.id.actionButton)
        awaitEquals(R.id.dashboardFragment) { main.destination }
        waitUntil("the tabs back") { main.findViewById<View>(R.id.unverifiedView).visibility == View.GONE && "\$75.00" in main.texts() }
    }

    /**
     * Scrolls the dashboard's banners up out of sight, as a finger does to bring the tabs up, and opens the Accounts tab once
     * the wallet page shows the wallet (the Accounts page's add buttons take the wallets it loads); waits for the cards.
     */
    private fun MainActivity.accountsTab() {
        val tabs = find(R.id.tabLayout) as TabLayout
        if (tabs.selectedTabPosition == 0) waitUntil("the wallet card") { "Main USD" in texts() }
        val x = window.decorView.width / 2f
        val time = SystemClock.uptimeMillis()
        val drag = (0..10).map { MotionEvent.obtain(time, time + it * 20, if (it == 0) MotionEvent.ACTION_DOWN else MotionEvent.ACTION_MOVE, x, 300f - it * 25, 0) }
        (drag + MotionEvent.obtain(time, time + 220, MotionEvent.ACTION_UP, x, 50f, 0)).forEach { window.decorView.dispatchTouchEvent(it) }
        settle()
        tabs.getTabAt(1)!!.view.tap()
        settle()
        waitUntil("the account cards") { liveCards() > 0 }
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

    /** Taps the button with [id] once it is enabled (the Accounts page's add buttons wait for what the page loads). */
    private fun MainActivity.clickOnceEnabled(id: Int) {
        waitUntil("${resources.getResourceEntryName(id)} enabled") { find(id).isEnabled }
        click(id)
    }

    /** The live account cards the Accounts page lists. */
    private fun MainActivity.liveCards() = (find(R.id.activeAccountsRecyclerView) as RecyclerView).adapter!!.itemCount

    @Test
    fun aLiveAccountIsOpenedThroughItsPickers() {
        val (main, books) = client("live-account")
        main.accountsTab()
        val cards = main.liveCards()
        main.clickOnceEnabled(R.id.addLiveAccountButton)
        assertEquals(R.id.addAccountFragment, main.destination)
        waitUntil("the form loaded") { main.find(R.id.platformLabelView).isEnabled && !main.find(R.id.primaryBtnCreateAccount).rootView.findViewById<View>(R.id.progressLayout).isShown }
        // The one USD wallet is taken; the account type and leverage are picked.
        for ((picker, row) in listOf(R.id.platformLabelView to "MT4", R.id.tradingAccountTypeLabelView to "Standard", R.id.leverageLabelView to "1:200")) {
            waitUntil("the picker enabled") { main.find(picker).isEnabled }
            main.click(picker)
            main.clickText(row)
        }
        assertFalse(listOf(R.id.platformLabelView, R.id.tradingAccountTypeLabelView, R.id.leverageLabelView).any { (main.find(it) as TextInputLayout).editText!!.run { height < 2 * lineHeight } }) // each pick inside its box
        main.click(R.id.primaryBtnCreateAccount)

        val live = await("the new account") { books.accounts.singleOrNull { !it.demo && it.id != "ta-1" } }
        assertEquals(listOf(1, "USD", "w-usd", "1", 3), listOf(live.platformId, live.currency, live.walletId, live.accountTypeId, live.leverageId))
        awaitEquals(R.id.dashboardFragment) { main.destination }
        awaitEquals(cards + 1) { main.liveCards() }
        waitUntil("the new account's card") { "MT4 Standard" in main.texts() }
    }

    /** A live account's IB branch: a new introducing broker's code is checked before the account opens; an unknown one shows its error and opens nothing. */
    @Test
    fun aLiveAccountUnderANewIbCodeOpensOnceTheCodeIsKnown() {
        IbCampaignRoutes.makeIntroducingBroker(TestBackend.standIn.addUser(newEmail("live-ib"), "Ib-pass-1"), "LIVEIB")
        val (main, books) = client("live-ib-client")
        main.accountsTab()
        main.clickOnceEnabled(R.id.addLiveAccountButton)
        waitUntil("the form loaded") { main.find(R.id.platformLabelView).isEnabled && !main.find(R.id.primaryBtnCreateAccount).rootView.findViewById<View>(R.id.progressLayout).isShown }
        for ((picker, row) in listOf(R.id.platformLabelView to "MT4", R.id.tradingAccountTypeLabelView to "Standard", R.id.leverageLabelView to "1:200")) {
            waitUntil("the picker enabled") { main.find(picker).isEnabled }
            main.click(picker)
            main.clickText(row)
        }
        main.click(R.id.rb_ib_new)
        main.type(R.id.ibNewInputView, "NOSUCHIB")
        main.click(R.id.primaryBtnCreateAccount)
        waitUntil("the invalid code's error") { (main.find(R.id.ibNewInputView) as EditText).error != null }
        assertEquals(listOf("ta-1"), books.accounts.map { it.id })

        main.type(R.id.ibNewInputView, "LIVEIB")
        main.click(R.id.primaryBtnCreateAccount)
        val live = await("the new account") { books.accounts.singleOrNull { it.id != "ta-1" } }
        assertEquals("ib-LIVEIB", DashboardRoutes.recordsOf(email).accountBrokers[live.id])
    }

    /** A live account's W-8BEN notice: an MT5 account (not an MT4 one) asks for the client's W-8BEN form while none is on file; its button opens a new form, which is signed and submitted. */
    @Test
    fun anMt5AccountsW8benNoticeOpensTheFormWhichIsSubmitted() {
        lateinit var user: BackendStandIn.User
        email = newEmail("w8ben-mt5")
        MoneyRoutes.booksOf(email)
        val main = launchSignedIn(email) { user = this; giveAddress("1 Harbour Street", "Limassol", "Limassol District", "3025") }
        main.accountsTab()
        main.clickOnceEnabled(R.id.addLiveAccountButton)
        waitUntil("the form loaded") { main.find(R.id.platformLabelView).isEnabled && !main.find(R.id.primaryBtnCreateAccount).rootView.findViewById<View>(R.id.progressLayout).isShown }
        main.click(R.id.platformLabelView)
        main.clickText("MT4")
        assertFalse(main.getString(R.string.add_account_w8ben_button) in main.texts())
        main.click(R.id.platformLabelView)
        main.clickText("MT5")
        waitUntil("the W-8BEN notice") { main.texts().containsAll(listOf(main.getString(R.string.add_account_w8ben_info), main.getString(R.string.add_account_w8ben_button))) }

        main.click(R.id.submitW8Btn)
        awaitEquals(R.id.telraNiaFormFragment) { main.destination }
        waitUntil("the prefilled form") { main.screen.requireView().findViewById<View>(R.id.progressLayout).visibility != View.VISIBLE }
        main.signAndSubmitTheW8BenForm("New Client")
        assertEquals("New Client", user.documents.getValue("store/taxForms").jsonArray.single().jsonObject.getValue("freeAnswers").jsonArray
            .single { it.jsonObject.getValue("testQuestionId").jsonPrimitive.content == "q-certification_signature" }.jsonObject.getValue("answer").jsonPrimitive.content)
    }

    @Test
    fun theDashboardShowsTheWalletsTheAccountsAndTheCampaignBanner() {
        val (main, books) = client("dashboard", demo = 1, campaign = true)
        waitUntil("the wallet card and the client's name") { main.texts().containsAll(listOf("Main USD", "New Client")) }
        waitUntil("the campaign banner") { main.composeTexts().containsAll(listOf("Promotions", "Start trading with more: Get a deposit bonus")) }
        main.accountsTab()
        assertEquals(books.accounts.count { !it.demo }, main.liveCards())
        assertEquals(1, (main.find(R.id.demoAccountsRecyclerView) as RecyclerView).adapter!!.itemCount)
        // Each card shows its account's name and balance.
        waitUntil("the account cards") { main.texts().containsAll(listOf("MT5 Live", "$250.00", "MT5 Demo", "$10,000.00")) }
        // The inactive accounts' label hides their list, and says so.
        val inactiveList = main.find(R.id.inactiveAccountsRecyclerView)
        val inactiveLabel = main.find(R.id.inactiveAccountsTitleTextView) as TextView
        waitUntil("the inactive accounts shown") { inactiveList.visibility == View.VISIBLE && inactiveLabel.text == "Active" }
        main.click(R.id.inactiveAccountsTitleTextView)
        waitUntil("the inactive accounts hidden") { inactiveList.visibility == View.GONE && inactiveLabel.text == "Inactive" }
    }

    /** A notification's card in the dashboard's carousel opens it, and it is read at the stand-in. */
    @Test
    fun aNotificationsCardInTheCarouselOpensIt() {
        lateinit var user: BackendStandIn.User
        val main = launchSignedIn(newEmail("carousel-notification")) { user = this }
        val card = await("the welcome card") { main.composeNodes().firstOrNull { SemanticsActions.OnClick in it.config && "Welcome" in it.text().orEmpty() } }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
        awaitEquals(R.id.notificationDetailsFragment) { main.destination }
        waitUntil("the notification read") { IbCampaignRoutes.stateOf(user).notifications.single { it["id"]!!.jsonPrimitive.content == "n-welcome" }["isRead"]!!.jsonPrimitive.content == "true" }
    }

    @Test
    fun aCampaignAccountIsOpenedFromTheDashboardsCampaignBanner() {
        val (main, books) = client("campaign-account", campaign = true)
        main.tapCompose("OK")
        assertEquals(R.id.addAccountFragment, main.destination)
        for ((picker, row) in listOf(R.id.currencyLabelView to "EUR", R.id.leverageLabelView to "1:100")) {
            waitUntil("the picker enabled") { main.find(picker).isEnabled }
            main.click(picker)
            main.clickText(row)
        }
        // The campaign's terms must be accepted first.
        assertFalse(main.find(R.id.primaryBtnCreateAccount).isEnabled)
        main.find(R.id.termsCheckbox).findViewById<View>(R.id.checkBox).tap()
        settle()
        main.click(R.id.primaryBtnCreateAccount)

        val account = await("the campaign account") { books.accounts.singleOrNull { it.id != "ta-1" } }
        assertEquals(listOf(2, "EUR", "1", 2), listOf(account.platformId, account.currency, account.accountTypeId, account.leverageId))
        assertEquals("camp-1", DashboardRoutes.recordsOf(email).campaignAccounts[account.id])
        awaitEquals(R.id.createCampaignAccountSuccessFragment) { main.destination }
    }

    @Test
    fun theLuckyDrawTakesTheClientToTheirWallet() {
        email = newEmail("lucky-draw")
        DashboardRoutes.recordsOf(email).luckyDraws += DashboardRoutes.LuckyDraw("Winter draw", 1, true)
        // Only an activated client (the stand-in's default) may take part.
        val main = launchSignedIn(email)
        awaitEquals(R.id.luckyDrawDialog) { main.destination }
        main.clickText("You have chances in the lucky draw: take part from your wallet")
        awaitEquals(R.id.dashboardFragment) { main.destination }
        awaitEquals(0) { (main.find(R.id.tabLayout) as TabLayout).selectedTabPosition }
        assertEquals(R.id.trading_screen, (main.find(R.id.bottomNavigation) as BottomNavigationView).selectedItemId)
        waitUntil("the wallet card") { "Main USD" in main.texts() }
    }

    @Test
    fun addBalanceTopsUpTheDemoAccount() {
        val (main, books) = client("add-balance", demo = 1)
        main.accountsTab()
        main.click(R.id.addBalanceButton)
        assertEquals(R.id.addBalanceFragment, main.destination)
        assertEquals("USD", (main.find(R.id.currencyLabelView) as TextView).text.toString())
        // Nothing above zero: the amount's error shows, the button stays off and nothing is added.
        main.typeInside(R.id.amountField, "0")
        waitUntil("the amount's error") { main.getString(R.string.dashboard_amount_validation_message) in main.texts() }
        assertFalse(main.find(R.id.addFundsBtn).isEnabled)
        assertEquals(BigDecimal("10000.00"), books.accounts.single { it.demo }.balance)

        main.typeInside(R.id.amountField, "250")
        main.click(R.id.addFundsBtn)
        main.click(R.id.alertMultiplePrimaryButton)

        assertEquals(BigDecimal("10250.00"), books.accounts.single { it.demo }.balance)
        assertEquals(R.id.dashboardFragment, main.destination)
        waitUntil("the demo card's new balance") { "$10,250.00" in main.texts() }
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

    /** The client may trade up to 1:100; 1:200 is refused (the retry offered, the leverage kept), 1:100 taken, and changed again to 1:30. */
    @Test
    fun leverageIsChangedFromTheAccountsLeverageActionWithinTheClientsMaximum() {
        email = newEmail("leverage")
        val books = MoneyRoutes.booksOf(email)
        val main = launchSignedIn(email) { account("maxLeverage" to buildJsonObject { put("id", 2); put("name", "1:100") }) }
        main.accountsTab()
        main.click(R.id.leverageEditButton)
        Thread.sleep(210) // the app drops a navigation within 200 ms of the last (navigateSafely)
        main.clickText("1:200")
        awaitEquals(R.id.changeLeverageFragment) { main.destination }
        main.click(R.id.gotItAction)
        waitUntil("the refusal's retry") { main.find(R.id.retryAction).isShown }
        assertEquals(1, books.accounts.single { it.id == "ta-1" }.leverageId)
        main.click(R.id.closeAction)
        awaitEquals(R.id.dashboardFragment) { main.destination }

        main.accountsTab()
        main.click(R.id.leverageEditButton)
        Thread.sleep(210) // the app drops a navigation within 200 ms of the last (navigateSafely)
        main.clickText("1:100")
        awaitEquals(R.id.changeLeverageFragment) { main.destination }
        main.click(R.id.gotItAction)

        awaitEquals(2) { books.accounts.single { it.id == "ta-1" }.leverageId }
        awaitEquals(R.id.dashboardFragment) { main.destination }

        // At 1:100 the action opens the picker again (not the dynamic leverage's notice).
        main.accountsTab()
        main.click(R.id.leverageEditButton)
        Thread.sleep(210) // the app drops a navigation within 200 ms of the last (navigateSafely)
        main.clickText("1:30")
        awaitEquals(R.id.changeLeverageFragment) { main.destination }
        main.click(R.id.gotItAction)
        awaitEquals(1) { books.accounts.single { it.id == "ta-1" }.leverageId }
    }

    @Test
    fun campaignsListTheClientsCampaignsAndOpenTheContest() {
        val (main, _) = client("campaigns")
        main.click(R.id.information)
        (main.find(R.id.tabs) as TabLayout).getTabAt(1)!!.view.tap()
        settle()
        main.click(R.id.contactUs)
        waitUntil("the campaigns") { main.texts().containsAll(listOf("Winter contest", "Spring rebate")) }
        // A row shows the campaign's name and status; a tap on it shows its details, each beside its label.
        assertFalse("Start date" in main.texts())
        main.clickText("Winter contest")
        val details = listOf("Account", "TA-100", "Currency", "USD", "Start date", "01-01-2026", "End date", "31-12-2027", "View results")
        waitUntil("the contest's labelled details") { main.texts().containsAll(details) }
        main.click(R.id.materialButton)
        assertEquals(R.id.contestCampaignFragment, main.destination)
        waitUntil("the contest drawn with its rows' labels") {
            main.composeTexts().containsAll(listOf("Winter contest", "Balance growth", "Maximum drawdown", "Current drawdown", "Trading days"))
        }
        assertEquals(R.id.contestCampaignFragment, main.destination)
    }

    /** Drawn and measured as on a device: the padded sheet's rows fit the height it opens at on the test's small screen. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun passwordsResetSendsTheResetEmail() {
        val (main, _) = client("reset-password")
        main.accountsTab()
        main.click(R.id.managePasswordsButton)
        // The sheet's title stands off its edge, in a title's size.
        val title = main.find(R.id.tvTitle) as TextView
        assertTrue("the sheet's title inset", title.left > 0)
        assertTrue("the sheet's title large", title.textSize > (main.find(R.id.btnPrimary) as TextView).textSize)
        main.clickText("Reset password")
        main.click(R.id.changePasswordReset)

        waitUntil("the reset e-mail sent") { "Reset email sent" in main.texts() }
        assertEquals(listOf("ta-1" to false), DashboardRoutes.recordsOf(email).resetEmails)
    }

    /**
     * MT5 already holds its platform's limit of demo accounts, so the platform sheet offers MT4 only; the UK client
     * picks the classification too. Back on the form from the success screen, a second MT4 account passes MT4's limit:
     * its message shows and nothing is opened.
     */
    @Test
    fun aDemoAccountIsOpenedThroughItsPickersWithinThePlatformsLimit() {
        val (main, books) = client("demo-account", demo = MoneyRoutes.MAX_DEMO_ACCOUNTS)
        books.accounts += MoneyRoutes.Account("demo-mt4", "MT4 Demo", 1, "USD", "w-demo", 2, "1", true, BigDecimal("10000.00"))
        main.accountsTab()
        main.clickOnceEnabled(R.id.addDemoAccountButton)
        assertEquals(R.id.addDemoAccountFragment, main.destination)
        // The form sets no currency on the amount: no currency box shows beside it.
        assertFalse(listOf(R.id.currencyLabelView, R.id.currencyListLabelView).any { main.find(R.id.amountInput).findViewById<View>(it).isShown })
        main.click(R.id.platformLayout)
        assertFalse("MT5" in main.texts())
        main.clickText("MT4")
        val picks = listOf(R.id.platformLayout to "MT4", R.id.currencyLayout to "EUR", R.id.accountTypeLayout to "Standard", R.id.leverageLayout to "1:200", R.id.classificationLayout to "Professional")
        for ((picker, row) in picks) {
            if (picker != R.id.platformLayout) {
                main.click(picker)
                main.clickText(row)
            }
            awaitEquals(row) { (main.find(picker) as TextInputLayout).editText!!.text.toString() }
        }
        assertEquals(picks.map { it.second }, picks.map { (main.find(it.first) as TextInputLayout).editText!!.text.toString() })
        main.typeInside(R.id.amountInput, "5000")
        main.click(R.id.button)

        val demo = await("the new demo account") { books.accounts.singleOrNull { it.demo && it.platformId == 1 && it.id != "demo-mt4" } }
        assertEquals(listOf("EUR", "1", 3), listOf(demo.currency, demo.accountTypeId, demo.leverageId))
        assertEquals(BigDecimal("5000"), demo.balance)
        assertEquals("4", books.received.last { it.first == "POST mapi/demo-trading-accounts" }.second.getValue("classificationTypeId").jsonPrimitive.content)
        awaitEquals(R.id.createAccountSuccessFragment) { main.destination }

        main.tapCompose("OK")
        awaitEquals(R.id.addDemoAccountFragment) { main.destination }
        Thread.sleep(210) // the app drops a navigation within 200 ms of the last (navigateSafely)
        main.click(R.id.button)
        waitUntil("the limit's message") { main.getString(R.string.max_demo_accounts_reached_error_hva) in main.texts() }
        assertEquals(MoneyRoutes.MAX_DEMO_ACCOUNTS, books.accounts.count { it.demo && it.platformId == 1 })
    }

    /** With each platform's live accounts at their limit of five, adding a live account is off while adding a demo account stays on. */
    @Test
    fun atTheLiveAccountsLimitADemoAccountMayStillBeAdded() {
        email = newEmail("live-limit")
        val books = MoneyRoutes.booksOf(email)
        for (platform in 1..2) repeat(5) { books.accounts += MoneyRoutes.Account("live-$platform-$it", "Live", platform, "USD", "w-usd", 1, "1", false, BigDecimal("10.00")) }
        val main = launchSignedIn(email)
        main.accountsTab()
        waitUntil("adding a demo account on") { main.find(R.id.addDemoAccountButton).isEnabled }
        assertFalse(main.find(R.id.addLiveAccountButton).isEnabled)
    }

    @Test
    fun theTradingPasswordIsChangedAfterAWrongCurrentOne() {
        val (main, _) = client("ta-password")
        main.accountsTab()
        main.click(R.id.managePasswordsButton)
        main.clickText("Trading password")
        // A new password that breaks a rule: the rule it misses shows and the button stays off.
        main.type(R.id.oldPasswordView, "Wrong-000")
        main.type(R.id.newPasswordView, "newmaster-456")
        main.type(R.id.confirmNewPasswordView, "newmaster-456")
        waitUntil("the missed rule") { "At least one capital letter" in main.texts() }
        assertFalse(main.find(R.id.change_password_button).isEnabled)
        main.type(R.id.newPasswordView, "NewMaster-456")
        main.type(R.id.confirmNewPasswordView, "NewMaster-456")
        main.click(R.id.change_password_button)
        waitUntil("the current-password error") { (main.find(R.id.passwordLayout) as TextInputLayout).error != null }
        assertEquals(null, DashboardRoutes.recordsOf(email).passwords["ta-1"])

        main.type(R.id.oldPasswordView, DashboardRoutes.startingPasswords.first)
        main.click(R.id.change_password_button)
        waitUntil("the new password at the stand-in") { DashboardRoutes.recordsOf(email).passwords["ta-1"] == "NewMaster-456" to "Investor-123" }
        waitUntil("the sheet that says so") { "Your trading password has been changed" in main.texts() }
    }
}
