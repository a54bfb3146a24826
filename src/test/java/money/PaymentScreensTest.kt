package money

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.view.descendants
import androidx.core.view.isVisible
import aldetia.step2.PaTransferStep2ViewModel
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.canhub.cropper.CropImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.put
import java.math.BigDecimal
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import org.robolectric.Shadows.shadowOf
import stubs.backend.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import stubs.backend.MoneyRoutes
import stubs.backend.allComposeNodes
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
import stubs.backend.text
import stubs.backend.type
import stubs.backend.texts
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** New wallets, deposits and withdrawals from the dashboard's wallet and account cards (and the payment agent's area), through the provider list and the details screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    init { TestBackend.standIn }

    /** Types into the amount field of the details screen, as the keyboard does. */
    private fun MainActivity.typeAmount(amount: String) {
        (find(R.id.amountField) as ViewGroup).descendants.filterIsInstance<EditText>().first().setText(amount)
        settle()
    }

    /** The wallet card's button reading [button], then the provider row named [provider]; returns once the details screen shows. */
    private fun MainActivity.openDetails(button: String, provider: String, wallet: String = "Main USD") {
        waitUntil("the wallet card") { wallet in texts() }
        clickText(button)
        clickText(provider)
        awaitEquals(true) { destination in setOf(R.id.itemsListDialog, R.id.method_checkout_fragment) }
    }

    /** Ticks the box inside the labelled row [row]. */
    private fun MainActivity.tick(row: Int) {
        (find(row) as ViewGroup).descendants.filterIsInstance<CheckBox>().first().tap()
        settle()
    }

    /** Ticks the terms and taps confirm; returns whether the payment's progress showed right after the tap, while its request is out (its answer comes back through the main looper). */
    private fun MainActivity.confirm(): Boolean {
        // The terms' boxes, each inside its labelled row.
        for (row in listOf(R.id.cbDepositTerms, R.id.cbTransferTerms)) tick(row)
        assertTrue("confirm enabled", find(R.id.btnPrimaryAction).isEnabled)
        val button = find(R.id.btnPrimaryAction)
        button.tap()
        // The touch's click and what it starts run on the main looper, a task at a time, until the progress shows.
        val looper = shadowOf(android.os.Looper.getMainLooper())
        val progress = button.rootView.findViewById<View>(R.id.errorView)
        val until = System.currentTimeMillis() + 3000
        while (!progress.isVisible && System.currentTimeMillis() < until) if (looper.isIdle) Thread.sleep(1) else looper.runOneTask()
        return progress.isVisible.also { settle() }
    }

    /** Taps the card-type row, the first of the provider's form, and picks [type] in its sheet; returns once the row shows it. */
    private fun MainActivity.pickCardType(type: String) {
        val row = { await("the card type's row") { (find(R.id.rvFormList) as RecyclerView).findViewHolderForAdapterPosition(0) }.itemView }
        row().findViewById<View>(R.id.thirdLayout).tap()
        settle()
        clickText(type)
        awaitEquals(type) { row().findViewById<TextView>(R.id.dropdown).text.toString() }
    }

    /** Taps the wallet list's last card, which adds a wallet: the currency sheet opens. */
    private fun MainActivity.openAddWalletSheet() {
        waitUntil("the wallet card") { "Main USD" in texts() }
        val list = find(R.id.recyclerView) as RecyclerView
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        settle()
        list.findViewHolderForAdapterPosition(last)!!.itemView.tap()
        settle()
    }

    @Test
    fun aNewWalletOpensInTheCurrencyPickedInTheSheetAndTakesADeposit() {
        val email = newEmail("new-wallet")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openAddWalletSheet()
        main.clickText("GBP")

        waitUntil("the new wallet's card") { "Main GBP" in main.texts() }
        assertEquals(listOf("USD", "GBP"), books.wallets.map { it.currency })
        assertEquals(BigDecimal("0.00"), books.wallets.last().balance)

        // A deposit from the new wallet's card: 100 dollars by e-wallet land as pounds at the stand-in's mid rate.
        val list = main.find(R.id.recyclerView) as RecyclerView
        val card = (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.scrollToPosition(position)
            settle()
            list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { "Main GBP" in (it as ViewGroup).descendants.filterIsInstance<TextView>().map { view -> view.text.toString() } }
        }
        card.findViewById<View>(R.id.okButton).tap()
        settle()
        main.clickText("E-wallet to Main GBP")
        awaitEquals(true) { main.destination in setOf(R.id.itemsListDialog, R.id.method_checkout_fragment) }
        main.typeAmount("100")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertTrue(main.texts().toString(), "£78.74" in main.texts())
        assertEquals(BigDecimal("78.74"), books.wallets.last().balance)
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

    @Test
    fun confirmingTheCancelOfADepositLeavesForTheDashboard() {
        val main = launchSignedIn(newEmail("deposit-cancel"))
        main.openDetails("Deposit", "Card to Main USD")
        (main.find(R.id.toolbar) as ViewGroup).descendants.filterIsInstance<ImageButton>().first().tap()
        settle()
        main.clickText(main.getString(R.string.common_yes))
        awaitEquals(R.id.dashboardFragment) { main.destination }
    }

    @Test
    fun confirmingTheCancelOfAWithdrawalLeavesForTheDashboard() {
        val main = launchSignedIn(newEmail("withdraw-cancel"))
        main.openDetails("Withdraw", "Card to Main USD")
        (main.find(R.id.toolbar) as ViewGroup).descendants.filterIsInstance<ImageButton>().first().tap()
        settle()
        main.clickText(main.getString(R.string.common_yes))
        awaitEquals(R.id.dashboardFragment) { main.destination }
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
        main.openDetails("Deposit", "Card to Main USD")
        // The chosen method's card and the summary line name it.
        waitUntil("the method's card") { main.texts().containsAll(listOf("Card to Main USD", "Payment method: Card to Main USD")) }

        // The toolbar's arrow asks before leaving, as back does, instead of closing the app.
        (main.find(R.id.toolbar) as ViewGroup).descendants.filterIsInstance<ImageButton>().first().tap()
        settle()
        assertFalse(main.isFinishing)
        assertTrue(main.getString(R.string.payment_cancel_operation_message) in main.texts())
        main.clickText(main.getString(R.string.common_no))

        // Below the card's minimum of 50: the error shows and confirm stays off.
        main.typeAmount("5")
        assertTrue(main.texts().toString(), "The minimum amount is $50.00" in main.texts())
        assertFalse(main.find(R.id.btnPrimaryAction).isEnabled)

        // The card takes euros too: the amount's currency list opens the currency sheet, and the field shows the pick.
        val currency = (main.find(R.id.amountField) as ViewGroup).findViewById<TextView>(R.id.dropdown)
        awaitEquals("USD") { currency.text.toString() }
        main.click(R.id.currencyListLabelView)
        main.clickText("EUR")
        awaitEquals("EUR") { currency.text.toString() }
        // The card's type, a select row of the provider's form: its sheet's pick shows in the row and goes with the deposit.
        main.pickCardType("Mastercard")
        main.typeAmount("150")
        // The payment's progress shows over the form while the deposit's request is out, and goes with its answer.
        val progress = main.find(R.id.btnPrimaryAction).rootView.findViewById<View>(R.id.errorView)
        assertFalse(progress.isVisible)
        assertTrue("the payment's progress", main.confirm())
        // The provider's page: the web view holds the form of the deposit's answer and posts it to the provider
        // (the stand-in), whose page then sends it to the app's return address.
        awaitEquals(R.id.depositPaymentWebViewFragment) { main.destination }
        assertFalse("the payment's progress", progress.isVisible)
        val web = main.findViewById<WebView>(R.id.webView)
        val form = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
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
        // 150 euros at the stand-in's mid rate of 1.085.
        assertTrue("$162.75" in main.texts())
        assertEquals(BigDecimal("1162.75"), books.wallets.single().balance)
        assertEquals(listOf("POST mapi/transactions/deposit"), books.received.map { it.first })
        assertEquals("EUR", books.received.single().second.getValue("pspCurrencyId").jsonPrimitive.content)
        assertTrue("Mastercard" in books.received.single().second.getValue("details").toString())

        // The app drops a navigation within 200 ms of the last one (a double tap): the user taps again if nothing opened.
        waitUntil("the dashboard") {
            if (main.destination == R.id.paymentSuccessFragment) main.clickText("Done")
            main.destination == R.id.dashboardFragment
        }
        waitUntil("the new balance") { "$1,162.75" in main.texts() }
    }

    @Test
    fun aBankWireDepositShowsWhereToSendTheMoneyAndWaitsForIt() {
        val email = newEmail("wire")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openDetails("Deposit", "Bank wire to Main USD")
        // A deposit has no bank accounts to pick from: no picker row.
        assertFalse(main.getString(R.string.deposit_title) in allComposeNodes().mapNotNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text })
        main.typeAmount("500")
        main.confirm()

        // The overview lists the company's bank account and the reference to quote.
        awaitEquals(R.id.depositPellaTraFragment) { main.destination }
        val reference = books.transactions.single()["referenceId"].toString().trim('"')
        val rows = main.find(R.id.recyclerView) as RecyclerView
        waitUntil("the overview's rows") { rows.adapter!!.itemCount == 7 }
        val shown = (0 until 7).flatMap { rows.scrollToPosition(it); settle(); main.texts() }
        assertTrue(shown.toString(), shown.containsAll(listOf("IBAN", "CY21002001950000357001234567", "Payment details", reference, "$500.00")))
        // The chosen method's card above them.
        assertEquals("Bank wire to Main USD", main.find(R.id.providerView).findViewById<TextView>(R.id.nameView).text.toString())
        main.clickText("Continue")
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
        main.clickText("Deposit")
        // The agent's row is the list's last: the list scrolls down to it, as a finger does.
        waitUntil("the agent's row") {
            (main.find(R.id.recyclerView) as RecyclerView).run { adapter?.itemCount?.takeIf { it > 0 }?.let { scrollToPosition(it - 1) } }
            settle()
            "Payment agent to Main USD" in main.texts()
        }
        main.clickText("Payment agent to Main USD")

        // The agent's terms: continue waits for both boxes.
        awaitEquals(R.id.paymentAgentConfirmationFragment) { main.destination }
        main.tick(R.id.paymentFormTermsAndConditions)
        assertFalse(main.find(R.id.paymentFormContinueButton).isEnabled)
        main.tick(R.id.paymentFormBeneficiaryAcknowledgement)
        main.clickText("Continue")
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
        main.clickText("Done")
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

        // By card, as to a wallet: the provider's page takes the card, and the account is credited.
        waitUntil("the dashboard") {
            if (main.destination == R.id.paymentSuccessFragment) main.click(R.id.actionButton)
            main.destination == R.id.dashboardFragment
        }
        main.find(R.id.tabLayout).let { it as TabLayout }.getTabAt(1)!!.select()
        main.clickText("Deposit")
        main.clickText("Card to Main USD")
        main.pickCardType("Visa")
        main.typeAmount("60")
        main.confirm()
        awaitEquals(R.id.depositPaymentWebViewFragment) { main.destination }
        assertEquals(BigDecimal("325.00"), books.accounts.single().balance)
        main.payOnTheCardPage()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(BigDecimal("385.00"), books.accounts.single().balance)
        assertEquals(BigDecimal("1000.00"), books.wallets.single().balance)
    }

    /** The provider's page in the web view: its form posted to the stand-in, whose answer sends the web view to the app's return address. */
    private fun MainActivity.payOnTheCardPage() {
        val web = findViewById<WebView>(R.id.webView)
        val form = String(Base64.decode(shadowOf(web).lastLoadData.data, Base64.DEFAULT))
        val (page, transaction) = listOf("action", "value").map { Regex("$it=\"([^\"]+)\"").find(form)!!.groupValues[1] }
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request(page))
        val back = (URL(page).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"; doOutput = true
            outputStream.use { it.write("transaction=$transaction".toByteArray()) }
            Json.parseToJsonElement(inputStream.reader().readText()).jsonObject.getValue("redirect").jsonPrimitive.content
        }
        shadowOf(web).webViewClient.shouldInterceptRequest(web, request(back))
    }

    @Test
    fun withdrawalToACardDebitsTheWalletWithItsFee() {
        val email = newEmail("withdraw")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openDetails("Withdraw", "Card to Main USD")

        // The card takes 20..3000 with a fee of 2, from a balance of 1000.
        main.typeAmount("999")
        assertTrue(main.texts().toString(), "Insufficient funds" in main.texts())
        assertFalse(main.find(R.id.btnPrimaryAction).isEnabled)

        // The card's type, picked in the sheet, goes with the withdrawal.
        main.pickCardType("Visa")
        main.typeAmount("998")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(0, BigDecimal.ZERO.compareTo(books.wallets.single().balance))
        assertTrue("Visa" in books.received.single().second.getValue("details").toString())
    }

    @Test
    fun aWithdrawalTheBackendRefusesShowsItsMessageAndMovesNothing() {
        val email = newEmail("withdraw-refused")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openDetails("Withdraw", "Card to Main USD")
        // The balance drops elsewhere after the screen has read it.
        books.wallets.single().balance = BigDecimal("100.00")
        main.typeAmount("500")
        main.confirm()

        waitUntil("the refusal") { "The wallet balance is too low" in main.texts() }
        assertEquals(R.id.method_checkout_fragment, main.destination)
        assertEquals(BigDecimal("100.00"), books.wallets.single().balance)
    }

    @Test
    fun withdrawalToABankAccountPickedInTheSheet() {
        val email = newEmail("withdraw-bank")
        val books = MoneyRoutes.booksOf(email)
        books.bankAccounts += buildJsonObject {
            put("id", "ba-7"); put("accountName", "New Client"); put("bankAccount", "CY17002001280000001200527600"); put("bankAddress", "1 Main St, Nicosia")
            put("bankCode", "FBNKCY2N"); put("bankName", "First Bank"); put("bankCodeSort", JsonNull)
            put("status", buildJsonObject { put("id", 20); put("name", "Approved") }); put("document", buildJsonObject { put("id", "doc-bank-1"); put("name", "Bank statement") })
        }
        val main = launchSignedIn(email)
        main.openDetails("Withdraw", "Bank transfer to Main USD")

        // The picker under the title lists the client's bank accounts; the one picked fills the bank fields.
        val picker = main.getString(R.string.withdraw_title)
        // The field's surface takes the tap.
        var field = await("the bank-account picker") { allComposeNodes().lastOrNull { it.config.getOrNull(SemanticsProperties.EditableText)?.text == picker } }.parent!!
        while (SemanticsActions.OnClick !in field.config) field = field.parent!!
        // While the sheet shows it asks for a frame each frame: frames come as the clock goes on (paused choreographer).
        ShadowChoreographer.setPaused(true)
        try {
            field.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
            await("the sheet's account") { allComposeNodes().lastOrNull { it.text()?.contains("CY17002001280000001200527600") == true && SemanticsActions.OnClick in it.config } }.config[SemanticsActions.OnClick].action!!.invoke()
            settle()
        } finally {
            ShadowChoreographer.setPaused(false)
        }
        waitUntil("the bank in the form") { "First Bank" in main.texts() }
        main.typeAmount("300")
        main.confirm()

        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(BigDecimal("700.00"), books.wallets.single().balance)
        val details = books.received.last().second.getValue("details").toString()
        assertTrue(details, listOf("First Bank", "CY17002001280000001200527600", "FBNKCY2N").all { it in details })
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
        main.openDetails("Deposit", "E-wallet to Agent USD", wallet = "Agent USD")
        main.typeAmount("400")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(listOf(BigDecimal("1000.00"), BigDecimal("5400.00")), books.wallets.map { it.balance })

        // The success screen leads back to the agent's area.
        main.clickText("Done")
        awaitEquals(R.id.seldaDorFragment) { main.destination }
        waitUntil("the new balance") { "$5,400.00" in main.texts() }
    }

    @Test
    fun anAgentWithdrawsFromTheAgentsWalletSeesItsHistoryAndOpensAnother() {
        val (main, books) = agent()
        main.openDetails("Withdraw", "Card to Agent USD", wallet = "Agent USD")
        main.typeAmount("100")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertEquals(BigDecimal("4898.00"), books.wallets.last().balance)
        main.clickText("Done")
        awaitEquals(R.id.seldaDorFragment) { main.destination }

        // The card opens the wallet's history: the withdrawal, not the client wallet's records.
        waitUntil("the new balance") { "$4,898.00" in main.texts() }
        main.clickText("History")
        awaitEquals(R.id.transactionHistoryFragment) { main.destination }
        waitUntil("the withdrawal in the history") { main.allTexts().any { "100.00" in it } }
        main.onBackPressedDispatcher.onBackPressed()
        awaitEquals(R.id.seldaDorFragment) { main.destination }

        // The add card, first in the list, opens an agent's wallet in the currency picked.
        val list = main.find(R.id.recyclerView) as RecyclerView
        waitUntil("the add card") { list.adapter!!.itemCount == 2 }
        list.scrollToPosition(0)
        settle()
        list.findViewHolderForAdapterPosition(0)!!.itemView.tap()
        settle()
        main.clickText("EUR")
        waitUntil("the new wallet's card") { "Agent EUR" in main.texts().also { list.scrollToPosition(list.adapter!!.itemCount - 1) } }
        assertEquals(listOf("USD" to 1, "USD" to 100, "EUR" to 100), books.wallets.map { it.currency to it.type })
    }

    private fun MainActivity.allTexts() = texts() + allComposeNodes().mapNotNull { it.text() }

    /** A photo as the gallery hands it over: a real JPEG the crop screen can decode. */
    private fun photo(name: String): Uri = Uri.fromFile(File(app.filesDir, name).apply {
        val bitmap = Bitmap.createBitmap(320, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
    })

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun anAgentTransfersFromTheAgentsWalletToAClientWithAProofOfPayment() {
        // The client: Maria Lopez, whose USD wallet W7001234 holds 100.
        val client = newEmail("pa-client")
        TestBackend.standIn.addUser(client, "Secret-123").documents.apply {
            this["mapi/account"] = JsonObject(getValue("mapi/account").jsonObject + mapOf("firstname" to JsonPrimitive("Maria"), "lastname" to JsonPrimitive("Lopez")))
        }
        val clientWallet = MoneyRoutes.Wallet("W7001234", "Main USD", "USD", BigDecimal("100.00"))
        MoneyRoutes.booksOf(client).wallets.apply { clear(); add(clientWallet) }
        val (main, books) = agent()
        // The crop screen asks the GPU for its largest texture once: a phone's common answer.
        com.canhub.cropper.BitmapUtils::class.java.getDeclaredField("mMaxTextureSize").apply { isAccessible = true }.setInt(null, 4096)
        waitUntil("the agent's wallet") { "Agent USD" in main.texts() }
        main.clickText("Transfer")
        // Step 1: the wallet and the name must belong together.
        awaitEquals(R.id.paTransferStep1Fragment) { main.destination }
        main.type(R.id.walletView, "w7001234")
        main.type(R.id.clientNameView, "Maria Perez")
        main.click(R.id.searchButton)
        waitUntil("the refusal") { "No client of that name holds that wallet" in main.texts() }
        assertEquals(R.id.paTransferStep1Fragment, main.destination)
        main.type(R.id.clientNameView, "Maria Lopez")
        main.click(R.id.searchButton)

        // Step 2: amount, payment system and account, and the proof from the gallery.
        awaitEquals(R.id.paTransferStep2Fragment) { main.destination }
        (main.find(R.id.amountInput) as ViewGroup).descendants.filterIsInstance<EditText>().first().setText("250")
        main.type(R.id.clientBankView, "Skrill")
        main.type(R.id.clientAccountView, "maria@example.com")
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.click(R.id.card_with_close_title)
        // The create screen (under its notice that this device has no camera: the gallery serves).
        waitUntil("the create screen") { runCatching { main.navController.getBackStackEntry(R.id.documentCreateFragment) }.isSuccess }
        main.click(R.id.uploadListener)
        val request = await("the gallery request") { generateSequence { shadowOf(main).nextStartedActivityForResult }.firstOrNull { it.intent.action == Intent.ACTION_OPEN_DOCUMENT } }
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(photo("receipt.jpg")))
        awaitEquals(R.id.ralteVexFragment) { main.destination }
        waitUntil("the photo in the crop frame") { (main.find(R.id.cropImageView) as CropImageView).wholeImageRect != null }
        settle()
        main.click(R.id.menuDone)
        awaitEquals(R.id.paTransferStep2Fragment, 15) { main.destination }
        waitUntil("review on") { main.find(R.id.submitButton).isEnabled }
        main.click(R.id.submitButton)

        awaitEquals(R.id.paTransferOverviewFragment) { main.destination }
        assertTrue(main.texts().containsAll(listOf("Skrill", "maria@example.com")))
        main.click(R.id.confirmButton)
        awaitEquals(R.id.paPaymentSuccessFragment) { main.destination }
        assertEquals(BigDecimal("4750.00"), books.wallets.last().balance)
        assertEquals(BigDecimal("350.00"), clientWallet.balance)
        assertEquals("receipt.jpg", books.received.last().second.getValue("fileName").jsonPrimitive.content)
    }

    @Test
    fun anAgentsTransferAmountTypedUpToItsSeparatorKeepsTheReviewOff() {
        val step2 = viewModel<PaTransferStep2ViewModel>()
        step2.onInputChanged(android.text.SpannableStringBuilder("."))
        assertFalse(step2.stateFlow.value.isReviewButtonEnabled)
    }
}
