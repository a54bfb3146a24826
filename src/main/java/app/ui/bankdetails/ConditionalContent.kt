/*
 * Picks between the compact bankAccountSummary and the full bankDetailsContent for one account,
 * based on a shared boolean state.
 */
package app.ui.bankdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bank.account.BankAccountDetails
import app.document.model.UploadedDocument

private class ConditionalContent(
    private val state: BankAccountDetails,
    private val accounts: List<UploadedDocument>,
    private val onSelect: (String) -> Unit,
    private val isLoading: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {

        // Because isLoading.value is read during composition, changing that state recomposes this
        // and swaps the branch shown; false gives the summary.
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
