package money

import app.addbankaccount.AddBankAccountAction
import app.addbankaccount.AddBankAccountViewModel
import app.payment.details.DepositPaymentDetailsViewModel
import app.payment.details.PaymentDetailsViewModel
import app.payment.details.PaymentEffect
import app.payment.details.PaymentValidationError
import app.payment.details.WithdrawPaymentDetailsViewModel
import app.ui.bankaccount.submitDocument
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.TransactionState
import com.bravenor.domain.model.wallet.Wallet
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import dashboard.WalletViewModel
import deposit.provider.PaymentProviderViewModel
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.InProgressPayment
import stubs.backend.TestBackend
import stubs.backend.MoneyRoutes
import stubs.backend.actions
import stubs.backend.app
import stubs.backend.awaitAction
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Deposits, withdrawals and bank accounts, through the app's own models and the stand-in's wallets. */
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {

    init { TestBackend.standIn }

    /** A new client, signed in; returns the client's records at the stand-in. */
    private fun client(email: String) = MoneyRoutes.booksOf(email).also { signIn(email) }

    private fun walletsOnDashboard(): WalletViewModel =
        viewModel<WalletViewModel>().also { wallets ->
            wallets.refreshWallets()
            waitUntil("the wallets") { wallets.wallets.isNotEmpty() }
        }

    /** The provider list of the deposit or withdrawal screen for the client's first wallet. */
    private fun providersFor(type: PaymentProviderType, wallet: Wallet): List<PaymentProvider> {
        val screen = viewModel<PaymentProviderViewModel>()
        screen.setupTransactionType(type)
        screen.setupProviderTarget(PaymentProviderTarget(wallet))
        screen.getPaymentProviders()
        waitUntil("the payment providers") { !screen.stateFlow.value.isInProgress }
        return screen.stateFlow.value.providerList
    }

    /** Opens the details screen for [provider] and waits for its form. */
    private fun <T : PaymentDetailsViewModel> details(type: Class<T>, wallet: Wallet, provider: PaymentProvider): T =
        app.viewModelFactory.create(type).also { details ->
            details.updateTransferTargets(PaymentProviderTarget(wallet), provider, null, BankDetails())
            waitUntil("the payment form") { details.paymentFormState != null }
        }

    /** What the confirm button does with the entered amount (ClickActionListener). */
    private fun confirm(details: PaymentDetailsViewModel, amount: String) {
        details.onAmountChanged(amount)
        assertNull(details.validateAmount(amount))
        details.isProcessing = true
        val currency = if (details.isCampaignEnabled()) details.selectedCurrencyCode else details.providerTarget.currency.currencyCode
        details.handleAction(InProgressPayment(details.providerTarget, details.provider, currency, amount, emptyList(), ""))
    }

    @Test
    fun withdrawalRefusedByTheBackendShowsThePaymentError() {
        val books = client("withdraw-refused@example.com")
        val wallet = walletsOnDashboard().wallets.single()
        val details = details(WithdrawPaymentDetailsViewModel::class.java, wallet, providersFor(PaymentProviderType.WITHDRAW, wallet).first { it.methodId == "card" })
        // The balance drops elsewhere after the screen has read it.
        books.wallets.single().balance = BigDecimal("100")
        val actions = details.actions()
        confirm(details, "500")
        waitUntil("the payment error") { actions.any { it is PaymentEffect.ShowPaymentError } }

        assertEquals(false, details.isProcessing)
        assertEquals(0, BigDecimal("100").compareTo(books.wallets.single().balance))
    }

    /** The add-bank-account form filled in with the approved statement chosen; returns it and what it sends. */
    private fun bankAccountForm(): Pair<AddBankAccountViewModel, List<AddBankAccountAction>> {
        val form = viewModel<AddBankAccountViewModel>()
        val actions = form.actions()
        waitUntil("the approved bank statements") { form.stateFlow.value.documents.isNotEmpty() }
        form.bankDetails = BankDetails("First Bank", "1 Main St, Nicosia", "New Client", "CY17002001280000001200527600", "FBNKCY2N", "")
        form.selectedDocument = form.stateFlow.value.documents.single()
        form.updateState()
        assertEquals(true, form.stateFlow.value.isConfirmEnabled)
        return form to actions
    }

    @Test
    fun aBankAccountAddedTwiceIsRefusedWithItsError() {
        val books = client("bank-account-twice@example.com")
        val (form, actions) = bankAccountForm()
        form.submitDocument()
        waitUntil("the success screen") { actions.any { it is AddBankAccountAction.NavigateToSuccess } }

        form.submitDocument()
        val error = actions.awaitAction<AddBankAccountAction.ShowError>()
        assertEquals("client_bank_account_details_already_exists", error.errorCode)
        assertEquals(false, form.stateFlow.value.isInProgress)
        assertEquals(1, books.bankAccounts.size)
    }
}
