package money

import android.net.Uri
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Shadows.shadowOf
import stubs.backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.MoneyRoutes
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.texts
import stubs.backend.waitUntil

/** New wallets, deposits and withdrawals from the dashboard's wallet and account cards (and the payment agent's area), through the provider list and the details screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    /** Types into the amount field of the details screen, as the keyboard does. */
    private fun MainActivity.typeAmount(amount: String) {
        (find(R.id.amountField) as ViewGroup).descendants.filterIsInstance<EditText>().first().setText(amount)
        settle()
    }

    /** The wallet card's [button], then the provider row named [provider]; returns once the details screen shows. */
    private fun MainActivity.openDetails(button: Int, provider: String, wallet: String = "Main USD") {
        waitUntil("the wallet card") { wallet in texts() }
        click(button)
        clickText(provider)
        awaitEquals(true) { destination in setOf(R.id.itemsListDialog, R.id.method_checkout_fragment) }
    }

    /** Ticks the box inside the labelled row [row]. */
    private fun MainActivity.tick(row: Int) {
        (find(row) as ViewGroup).descendants.filterIsInstance<CheckBox>().first().performClick()
        settle()
    }

    private fun MainActivity.confirm() {
        // The terms' boxes, each inside its labelled row.
        for (row in listOf(R.id.cbDepositTerms, R.id.cbTransferTerms)) tick(row)
        assertTrue("confirm enabled", find(R.id.btnPrimaryAction).isEnabled)
        click(R.id.btnPrimaryAction)
    }

    /** Taps the wallet list's last card, which adds a wallet: the currency sheet opens. */
    private fun MainActivity.openAddWalletSheet() {
        waitUntil("the wallet card") { "Main USD" in texts() }
        val list = find(R.id.recyclerView) as RecyclerView
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        settle()
        list.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        settle()
    }

    @Test
    fun aNewWalletOpensInTheCurrencyPickedInTheSheet() {
        val email = newEmail("new-wallet")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openAddWalletSheet()
        main.clickText("EUR")

        waitUntil("the new wallet's card") { "Main EUR" in main.texts() }
        assertEquals(listOf("USD", "EUR"), books.wallets.map { it.currency })
        assertEquals(BigDecimal("0.00"), books.wallets.last().balance)
    }

    @Test
    fun aCurrencyOpenedMeanwhileIsRefusedWithTheBackendsMessage() {
        val email = newEmail("wallet-refused")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openAddWalletSheet()
        // A EUR wallet opened elsewhere while the sheet shows: the pick is refused, nothing more is opened.
        books.wallets += MoneyRoutes.Wallet("w-eur", "Main EUR", "EUR", BigDecimal("0.00"))
        main.clickText("EUR")
        waitUntil("the refusal") { "You already have a wallet in EUR" in main.texts() }
        assertEquals(listOf("USD", "EUR"), books.wallets.map { it.currency })
        assertEquals(1, books.received.count { it.first == "POST mapi/wallets" })
    }

    /** A request of the web view for [address]. */
    private fun request(address: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(address)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    @Test
    fun aCardDepositGoesThroughTheProvidersPageAndCreditsTheWallet() {
        val email = newEmail("deposit")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openDetails(R.id.okButton, "Card to Main USD")

        // The toolbar's arrow asks before leaving, as back does, instead of closing the app.
        (main.find(R.id.toolbar) as ViewGroup).descendants.filterIsInstance<ImageButton>().first().performClick()
        settle()
        assertFalse(main.isFinishing)
        assertTrue(main.getString(R.string.payment_cancel_operation_message) in main.texts())
        main.clickText(main.getString(R.string.common_no))

        // Below the card's minimum of 50: the error shows and confirm stays off.
        main.typeAmount("5")
        assertTrue(main.texts().toString(), "The minimum amount is $50.00" in main.texts())
        assertFalse(main.find(R.id.btnPrimaryAction).isEnabled)

        main.typeAmount("150")
        main.confirm()
        // The provider's page: the web view holds the form of the deposit's answer and posts it to the provider
        // (the stand-in), whose page then sends it to the app's return address.
        awaitEquals(R.id.depositPaymentWebViewFragment) { main.destination }
        val web = main.findViewById<WebView>(R.id.webView)
        val form = shadowOf(web).lastLoadData.data
        val (page, transaction) = listOf("action", "value").map { Regex("$it=\"([^\"]+)\"").find(form)!!.groupValues[1] }
        assertEquals("https://${TestBackend.standIn.address}/payments/card", page)
        assertEquals(BigDecimal("1000.00"), books.wallets.single().balance)
        val client = shadowOf(web).webViewClient
        client.shouldInterceptRequest(web, request(page))
        val back = (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("transaction=$transaction".toByteArray()) }
            Json.parseToJsonElement(inputStream.reader().readText()).jsonObject.getValue("redirect").jsonPrimitive.content
        }
        client.shouldInterceptRequest(web, request(back))
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertTrue("$150.00" in main.texts())
        assertEquals(BigDecimal("1150.00"), books.wallets.single().balance)
        assertEquals(listOf("POST mapi/transactions/deposit"), books.received.map { it.first })

        // The app drops a navigation within 200 ms of the last one (a double tap): the user taps again if nothing opened.
        waitUntil("the dashboard") {
            if (main.destination == R.id.paymentSuccessFragment) main.click(R.id.actionButton)
            main.destination == R.id.dashboardFragment
        }
        waitUntil("the new balance") { "$1,150.00" in main.texts() }
    }

    @Test
    fun aBankWireDepositShowsWhereToSendTheMoneyAndWaitsForIt() {
        val email = newEmail("wire")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openDetails(R.id.okButton, "Bank wire to Main USD")
        main.typeAmount("500")
        main.confirm()

        // The overview lists the company's bank account and the reference to quote.
        awaitEquals(R.id.depositPellaTraFragment) { main.destination }
        val reference = books.transactions.single()["referenceId"].toString().trim('"')
        val rows = main.find(R.id.recyclerView) as RecyclerView
        waitUntil("the overview's rows") { rows.adapter!!.itemCount == 7 }
        val shown = (0 until 7).flatMap { rows.scrollToPosition(it); settle(); main.texts() }
        assertTrue(shown.toString(), shown.containsAll(listOf("IBAN", "CY21002001950000357001234567", "Payment details", reference, "$500.00")))
        main.click(R.id.button)
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        // Nothing lands before the money arrives.
        assertEquals(BigDecimal("1000.00"), books.wallets.single().balance)
        assertTrue(books.transactions.single()["state"].toString().contains("Pending"))
    }

    @Test
    fun aDepositThroughAPaymentAgentAcceptsItsTermsAndWaitsForTheAgent() {
        val email = newEmail("agent-deposit")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        waitUntil("the wallet card") { "Main USD" in main.texts() }
        main.click(R.id.okButton)
        main.clickText("Payment agent to Main USD")

        // The agent's terms: continue waits for both boxes.
        awaitEquals(R.id.paymentAgentConfirmationFragment) { main.destination }
        main.tick(R.id.paymentFormTermsAndConditions)
        assertFalse(main.find(R.id.paymentFormContinueButton).isEnabled)
        main.tick(R.id.paymentFormBeneficiaryAcknowledgement)
        main.click(R.id.paymentFormContinueButton)
        awaitEquals(R.id.itemsListDialog) { main.destination }
        assertEquals(setOf("pa-7"), books.agentTermsAccepted)
        // The agent's contact, under the form.
        waitUntil("the agent's contact") { main.texts().containsAll(listOf("Jane Agent", "jane.agent@example.com")) }

        main.typeAmount("300")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        // The agent funds the wallet later; the client goes back to the dashboard, not the agent's area.
        assertEquals(BigDecimal("1000.00"), books.wallets.single().balance)
        assertTrue(books.transactions.single()["state"].toString().contains("Pending"))
        main.click(R.id.actionButton)
        awaitEquals(R.id.dashboardFragment) { main.destination }
    }

    @Test
    fun depositFromAnAccountCardFundsThatTradingAccount() {
        val email = newEmail("fund-account")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.find(R.id.tabLayout).let { it as TabLayout }.getTabAt(1)!!.select()
        main.clickText("Deposit")
        main.clickText("E-wallet to Main USD")
        main.typeAmount("75")
        main.confirm()

        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(BigDecimal("325.00"), books.accounts.single().balance)
        assertEquals(BigDecimal("1000.00"), books.wallets.single().balance)
    }

    @Test
    fun withdrawalToACardDebitsTheWalletWithItsFee() {
        val email = newEmail("withdraw")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openDetails(R.id.cancelButton, "Card to Main USD")

        // The card takes 20..3000 with a fee of 2, from a balance of 1000.
        main.typeAmount("999")
        assertTrue(main.texts().toString(), "Insufficient funds" in main.texts())
        assertFalse(main.find(R.id.btnPrimaryAction).isEnabled)

        main.typeAmount("998")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(0, BigDecimal.ZERO.compareTo(books.wallets.single().balance))
    }

    /** Signs in a client who is an active payment agent, with an agent's USD wallet of 5000 beside the client's, and opens the agent's area. */
    private fun agent(): Pair<MainActivity, MoneyRoutes.Books> {
        val email = newEmail("agent")
        val books = MoneyRoutes.booksOf(email)
        books.wallets += MoneyRoutes.Wallet("w-pa", "Agent USD", "USD", BigDecimal("5000.00"), type = 100)
        val main = launchSignedIn(email) {
            val account = documents.getValue("mapi/account").jsonObject
            documents["mapi/account"] = JsonObject(account + ("clientPaymentAgent" to buildJsonObject { put("id", "pa-1"); put("name", "Agent Smith"); put("isActive", true) }))
        }
        waitUntil("the agent's item") { (main.find(R.id.bottomNavigation) as BottomNavigationView).menu.findItem(R.id.pa).isVisible }
        main.click(R.id.pa)
        awaitEquals(R.id.seldaDorFragment) { main.destination }
        return main to books
    }

    @Test
    fun theAgentsItemOpensTheAgentsAreaWithTheAgentsWallets() {
        val (main, _) = agent()
        waitUntil("the agent's wallet") { "Agent USD" in main.texts() }
        assertFalse("Main USD" in main.texts())
    }

    @Test
    fun anAgentDepositsIntoTheAgentsWalletFromItsCard() {
        val (main, books) = agent()
        main.openDetails(R.id.okButton, "E-wallet to Agent USD", wallet = "Agent USD")
        main.typeAmount("400")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(listOf(BigDecimal("1000.00"), BigDecimal("5400.00")), books.wallets.map { it.balance })

        // The success screen leads back to the agent's area.
        main.click(R.id.actionButton)
        awaitEquals(R.id.seldaDorFragment) { main.destination }
        waitUntil("the new balance") { "$5,400.00" in main.texts() }
    }
}
