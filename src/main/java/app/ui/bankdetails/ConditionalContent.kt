package app.ui.bankdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bank.account.BankAccountDetails
import app.document.model.Document2

private class ConditionalContent(
    private val state: BankAccountDetails,
    private val accounts: List<Document2>,
    private val onSelect: (String) -> Unit,
    private val isLoading: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {

        // While `isLoading` is false only the summary is shown. The statement list appears once it
        // is true.
        if (!isLoading.value) {
            bankAccountSummary(state)
        } else {
            bankDetailsContent(
                bankAccountsDetails = state,
                documents = accounts,
                onBankDocumentLinkClicked = onSelect,
            )
        }
    }
}
