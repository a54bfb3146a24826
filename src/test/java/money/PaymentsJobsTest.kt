package money

import app.addbankaccount.AddBankAccountAction
import app.addbankaccount.AddBankAccountViewModel
import app.ui.bankaccount.submitDocument
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.MoneyRoutes
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** A bank account added twice, through the add form's model (the screens' path is BankAccountScreensTest's). */
@RunWith(RobolectricTestRunner::class)
class PaymentsJobsTest {

    init { TestBackend.standIn }

    /** A new client, signed in; returns the client's records at the stand-in. */
    private fun client(email: String) = MoneyRoutes.booksOf(email).also { signIn(email) }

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
