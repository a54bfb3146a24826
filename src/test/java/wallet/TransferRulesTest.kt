package wallet

import androidx.lifecycle.viewModelScope
import app.transfer.overview2.TransferOverviewAction
import app.transfer.overview2.TransferOverviewViewModel
import app.wallet.PaymentMethodType
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.domain.model.transfer.TransferTransactionItem
import com.bravenor.ui.payment.transfer.ExchangeRateView
import com.bravenor.ui.payment.transfer.TargetDirection
import com.bravenor.ui.payment.transfer.TransferViewModel
import java.math.BigDecimal
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.MoneyRoutes.balanceOf
import stubs.backend.MoneyRoutes.emptyBooks
import stubs.backend.MoneyRoutes.openWallet
import stubs.backend.MoneyRoutes.setBalance
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** The transfer rules: exchange rate between currencies, the side the amount is typed on and a refused transfer (the balance check is TransferJobTest's). */
@RunWith(RobolectricTestRunner::class)
class TransferRulesTest {

    /**
     * Reads TestBackend.standIn once per test instance, so whatever its first access does has
     * happened before any test signs in or builds a view model.
     */
    init { TestBackend.standIn }

    /**
     * Set by eurToUsdForm; the tests read balances from it after confirming, so eurToUsdForm must
     * run before them.
     */
    private lateinit var user: BackendStandIn.User

    /** The transfer screen with the EUR wallet as source and the USD wallet as target, as the pickers leave it. */
    private fun eurToUsdForm(email: String, eurBalance: String = "1000.00"): TransferViewModel {
        // The wait below expects exactly two wallets, which emptyBooks followed by these two
        // openWallet calls is set up to give.
        user = signIn(email) {
            emptyBooks()
            openWallet("w-eur", "EUR", eurBalance)
            openWallet("w-usd", "USD", "0.00")
        }
        val form = viewModel<TransferViewModel>()
        // Waits for both the wallets and hasFeatures before the form is touched.
        waitUntil("the wallets") { form.getSortedWallets().size == 2 && form.hasFeatures }
        // Each single call below fails the test unless exactly one target item has that currency.
        val targets = form.buildTargetItems(null)
        form.paymentMethodType = PaymentMethodType.WALLET
        form.fromItem = targets.single { it.currency.currencyCode == "EUR" }
        form.toItem = targets.single { it.currency.currencyCode == "USD" }
        // The rate request is stored as exchangeRateJob, as the form tracks it; waiting for
        // Success means exchangeRate is present before any amount is typed.
        form.exchangeRateJob = form.getExchangeRate(false)
        waitUntil("the exchange rate") { form.stateFlow.value.exchangeRateState is ExchangeRateView.State.Success }
        return form
    }

    /**
     * Direction FROM makes updateAmounts derive the target from fromAmount: 200 EUR at 1.085 gives
     * 217.00 USD.
     */
    private fun typeSourceAmount(form: TransferViewModel, amount: String) {
        form.direction = TargetDirection.FROM
        form.fromAmount = BigDecimal(amount)
        form.updateAmounts()
    }

    /**
     * Actions are collected before confirm is launched, so an action emitted at once is not
     * missed.
     */
    private fun confirm(form: TransferViewModel): List<TransferOverviewAction> {
        val overview = viewModel<TransferOverviewViewModel>()
        val actions = overview.actions()
        waitUntil("the overview's wallets") { overview.ownWallets.size == 2 }
        // The overview gets the form's items, both amounts, the direction and the rate as they
        // stand.
        overview.initialize(
            TransferTransactionItem(form.fromItem!!, form.toItem!!, form.fromAmount, form.toAmount, form.direction, form.exchangeRate),
            PaymentMethodType.WALLET.id,
        )
        // Launched, not awaited: the outcome reaches the test only as an action in the returned
        // list.
        overview.viewModelScope.launch { overview.confirm() }
        return actions
    }

    @Test
    fun betweenCurrenciesTheReceivedAmountFollowsTheBackendsRate() {
        val form = eurToUsdForm("transfer-rate@example.com")
        typeSourceAmount(form, "200")
        waitUntil("the amounts") { form.stateFlow.value.toAmount != null }
        assertEquals(BigDecimal("1.085"), form.exchangeRate!!.rate)
        assertEquals("217.00", form.stateFlow.value.toAmount)

        // EUR 1000.00 minus 200 leaves 800.00; USD 0.00 plus 217.00 gives 217.00.
        confirm(form).awaitAction<TransferOverviewAction.NavigateToSuccess>()
        assertEquals(BigDecimal("800.00"), user.balanceOf("w-eur"))
        assertEquals(BigDecimal("217.00"), user.balanceOf("w-usd"))
    }

    @Test
    fun typingTheReceivedAmountWorksOutWhatIsSent() {
        val form = eurToUsdForm("transfer-target-side@example.com")
        // Typing on the target side works backwards: 108.50 / 1.085 = 100.00 EUR to send, so EUR
        // ends at 900.00.
        form.onTargetAmountChanged("108.50")
        waitUntil("the amounts") { form.stateFlow.value.fromAmount != null }
        assertEquals("100.00", form.stateFlow.value.fromAmount)

        confirm(form).awaitAction<TransferOverviewAction.NavigateToSuccess>()
        assertEquals(BigDecimal("900.00"), user.balanceOf("w-eur"))
        assertEquals(BigDecimal("108.50"), user.balanceOf("w-usd"))
    }

    @Test
    fun aTransferTheBackendRefusesGoesBackWithItsErrorAndMovesNothing() {
        val form = eurToUsdForm("transfer-refused@example.com")
        typeSourceAmount(form, "200")
        waitUntil("the amounts") { form.stateFlow.value.toAmount != null }
        // The balance drops elsewhere after the form has checked it.
        user.setBalance("w-eur", "150.00")

        val back = confirm(form).awaitAction<TransferOverviewAction.NavigateToTransfer>()
        // The cast fails the test if the carried error is not an ApiErrorException; neither
        // balance may have moved.
        assertEquals("insufficient_funds", (back.e as ApiErrorException).error.code)
        assertEquals(BigDecimal("150.00"), user.balanceOf("w-eur"))
        assertEquals(BigDecimal("0.00"), user.balanceOf("w-usd"))
    }
}
