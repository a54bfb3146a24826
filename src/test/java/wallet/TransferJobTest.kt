package wallet

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.view.descendants
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.MoneyRoutes.balanceOf
import stubs.backend.MoneyRoutes.openWallet
import stubs.backend.MoneyRoutes.tradingBalanceOf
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
import stubs.backend.texts
import stubs.backend.waitUntil

/**
 * The transfer job: from the wallet card's transfer button the client picks one of the wallet's trading accounts,
 * types an amount and confirms it on the overview screen; the money moves on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class TransferJobTest {

    /** Types into the amount the client sends, as the keyboard does (the field reacts while it has the focus). */
    private fun MainActivity.typeAmount(amount: String) {
        (find(R.id.sourceAmountInput) as ViewGroup).descendants.filterIsInstance<EditText>().first().apply { requestFocus(); setText(amount) }
        settle()
    }

    /** Taps the transfer button on the card of the wallet named [wallet] (the list shows the wallets by currency); returns once the transfer form shows. */
    private fun MainActivity.transferFrom(wallet: String) {
        val list = find(R.id.recyclerView) as RecyclerView
        val card = await("the card of $wallet") {
            (0 until list.adapter!!.itemCount).firstNotNullOfOrNull { position ->
                list.scrollToPosition(position)
                settle()
                list.findViewHolderForAdapterPosition(position)?.itemView?.takeIf { card -> (card as ViewGroup).descendants.any { it is TextView && it.text.toString() == wallet } }
            }
        }
        // The card's transfer button, by its word.
        card.findViewById<TextView>(R.id.confirmButton).apply { assertEquals("Transfer", text.toString()) }.tap()
        settle()
        awaitEquals(R.id.transferFragment) { destination }
    }

    @Test
    fun transferFromTheWalletCardToItsTradingAccountAndToAnotherWallet() {
        val email = newEmail("transfer")
        // A client as sign-up leaves them (Main USD with 1000, its MT5 Live account with 250), with a GBP wallet opened since.
        val main = launchSignedIn(email) { openWallet("w-gbp", "GBP", "0.00") }
        val user = TestBackend.standIn.users.getValue(email)
        main.transferFrom("Main USD")

        // The From box asks whether to cancel the transfer: No keeps the form, Yes leaves it for the dashboard.
        main.click(R.id.fromLabelView)
        main.clickText("No")
        waitUntil("the sheet closed") { "Do you want to cancel this transfer?" !in main.texts() }
        assertEquals(R.id.transferFragment, main.destination)
        main.click(R.id.fromLabelView)
        main.clickText("Yes")
        awaitEquals(R.id.dashboardFragment) { main.destination }
        main.transferFrom("Main USD")

        // The target picker lists the wallets and the wallet's account.
        main.click(R.id.toLabelView)
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Transfer to", "GBP (GBP Wallet)", "Trading account MT5 Live")))
        main.clickText("Trading account MT5 Live")

        // More than the balance: the transfer can't go on.
        main.typeAmount("1200")
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.typeAmount("120")
        assertTrue("120.00" in main.texts())
        main.click(R.id.submitButton)
        awaitEquals(R.id.transferOverviewFragment) { main.destination }
        // The overview names the receiving account; in the same currency no other amount arrives.
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("$120.00", "To Trading account MT5 Live")))
        assertFalse(main.texts().toString(), "Amount received" in main.texts())
        main.click(R.id.confirmButton)

        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertTrue(main.texts().toString(), "USD 120.00" in main.texts())
        assertEquals(BigDecimal("880.00"), user.balanceOf("w-usd"))
        assertEquals(BigDecimal("370.00"), user.tradingBalanceOf("ta-1"))

        // From the wallet to the GBP wallet, at the backend's rate: the success screen shows the rate the form showed.
        waitUntil("the dashboard") {
            if (main.destination == R.id.paymentSuccessFragment) main.click(R.id.actionButton)
            main.destination == R.id.dashboardFragment
        }
        main.transferFrom("Main USD")
        main.click(R.id.toLabelView)
        main.clickText("GBP (GBP Wallet)")
        main.typeAmount("100")
        waitUntil("the rate") { "1 USD = 0.78740 GBP" in main.texts() }
        // Each amount shows its own side's currency: the one typed under Main USD in USD, the one that arrives in GBP.
        assertEquals("USD", main.find(R.id.sourceAmountInput).findViewById<TextView>(R.id.currencyLabelView).text.toString())
        assertEquals("GBP", main.find(R.id.targetAmountInput).findViewById<TextView>(R.id.currencyLabelView).text.toString())
        main.click(R.id.submitButton)
        awaitEquals(R.id.transferOverviewFragment) { main.destination }
        // The overview says where the money goes and what arrives there.
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("$100.00", "To GBP (GBP Wallet)", "Amount received", "£78.74")))
        main.click(R.id.confirmButton)
        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertTrue(main.texts().toString(), "1 USD = 0.78740 GBP" in main.texts())
        assertEquals(BigDecimal("780.00"), user.balanceOf("w-usd"))
        assertEquals(BigDecimal("78.74"), user.balanceOf("w-gbp"))
    }

    @Test
    fun backLeavesTheTransferForm() {
        val main = launchSignedIn(newEmail("transfer-back"))
        main.transferFrom("Main USD")
        main.onBackPressedDispatcher.onBackPressed()
        awaitEquals(R.id.dashboardFragment) { main.destination }
    }
}
