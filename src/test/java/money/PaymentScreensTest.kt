package money

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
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

    @Test
    fun aNewWalletOpensInTheCurrencyPickedInTheSheet() {
        val email = newEmail("new-wallet")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        waitUntil("the wallet card") { "Main USD" in main.texts() }
        // The last card of the wallet list adds a wallet.
        val list = main.find(R.id.recyclerView) as RecyclerView
        val last = list.adapter!!.itemCount - 1
        list.scrollToPosition(last)
        settle()
        list.findViewHolderForAdapterPosition(last)!!.itemView.performClick()
        settle()
        main.clickText("EUR")

        waitUntil("the new wallet's card") { "Main EUR" in main.texts() }
        assertEquals(listOf("USD", "EUR"), books.wallets.map { it.currency })
        assertEquals(BigDecimal("0.00"), books.wallets.last().balance)
    }

    @Test
    fun depositThroughAProviderCreditsTheWallet() {
        val email = newEmail("deposit")
        val main = launchSignedIn(email)
        val books = MoneyRoutes.booksOf(email)
        main.openDetails(R.id.okButton, "E-wallet to Main USD")

        // Below the e-wallet's minimum of 10: the error shows and confirm stays off.
        main.typeAmount("5")
        assertTrue(main.texts().toString(), "The minimum amount is $10.00" in main.texts())
        assertFalse(main.find(R.id.btnPrimaryAction).isEnabled)

        main.typeAmount("150")
        main.confirm()
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertTrue("$150.00" in main.texts())
        assertEquals(BigDecimal("1150.00"), books.wallets.single().balance)
        assertEquals(listOf("POST mapi/transactions/deposit"), books.received.map { it.first })

        main.click(R.id.actionButton)
        awaitEquals(R.id.dashboardFragment) { main.destination }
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
