package wallet

import android.view.ViewGroup
import android.widget.EditText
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
import stubs.backend.WalletSettingsRoutes.balanceOf
import stubs.backend.WalletSettingsRoutes.openTradingAccount
import stubs.backend.WalletSettingsRoutes.openWallet
import stubs.backend.WalletSettingsRoutes.tradingBalanceOf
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

    @Test
    fun transferFromTheWalletCardToItsTradingAccount() {
        val email = newEmail("transfer")
        val main = launchSignedIn(email) {
            openWallet("w-eur", "EUR", "500.00")
            openTradingAccount("ta-1", "w-eur")
        }
        val user = TestBackend.standIn.users.getValue(email)
        waitUntil("the wallet card") { "EUR Wallet" in main.texts() }
        main.clickText("Transfer")
        awaitEquals(R.id.transferFragment) { main.destination }

        // The target picker lists the wallet and its account.
        main.click(R.id.toLabelView)
        assertTrue(main.texts().containsAll(listOf("Transfer to", "EUR (EUR Wallet)", "Trading account Account ta-1")))
        main.clickText("Trading account Account ta-1")

        // More than the balance: the transfer can't go on.
        main.typeAmount("600")
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.typeAmount("120")
        assertTrue("120.00" in main.texts())
        main.click(R.id.submitButton)
        awaitEquals(R.id.transferOverviewFragment) { main.destination }
        assertTrue("€120.00" in main.texts())
        main.click(R.id.confirmButton)

        awaitEquals(R.id.paymentSuccessFragment) { main.destination }
        assertTrue("EUR 120.00" in main.texts())
        assertEquals(BigDecimal("380.00"), user.balanceOf("w-eur"))
        assertEquals(BigDecimal("120.00"), user.tradingBalanceOf("ta-1"))
    }
}
