package money

import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import androidx.core.view.descendants
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import com.google.android.material.tabs.TabLayout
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

/** New wallets, deposits and withdrawals from the dashboard's wallet and account cards, through the provider list and the details screen. */
@RunWith(RobolectricTestRunner::class)
class PaymentScreensTest {

    /** Types into the amount field of the details screen, as the keyboard does. */
    private fun MainActivity.typeAmount(amount: String) {
        (find(R.id.amountField) as ViewGroup).descendants.filterIsInstance<EditText>().first().setText(amount)
        settle()
    }

    /** The wallet card's [button], then the provider row named [provider]; returns once the details screen shows. */
    private fun MainActivity.openDetails(button: Int, provider: String) {
        waitUntil("the wallet card") { "Main USD" in texts() }
        click(button)
        clickText(provider)
        awaitEquals(true) { destination in setOf(R.id.itemsListDialog, R.id.method_checkout_fragment) }
    }

    private fun MainActivity.confirm() {
        // The terms' boxes, each inside its labelled row.
        for (row in listOf(R.id.cbDepositTerms, R.id.cbTransferTerms)) (find(row) as ViewGroup).descendants.filterIsInstance<CheckBox>().first().performClick()
        settle()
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
}
