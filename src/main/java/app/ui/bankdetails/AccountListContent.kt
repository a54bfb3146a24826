/*
 * Wraps bankDetailsContent in an object that can be invoked as a composable. It passes one
 * account's details, its uploaded documents and the selection callback straight through, and keeps
 * no state of its own.
 */
package app.ui.bankdetails

import androidx.compose.runtime.Composable
import bank.account.BankAccountDetails
import app.document.model.UploadedDocument

private class AccountListContent(
    private val state: BankAccountDetails,
    private val accounts: List<UploadedDocument>,
    private val onSelect: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        bankDetailsContent(
            bankAccountsDetails = state,
            documents = accounts,
            onBankDocumentLinkClicked = onSelect,
        )
    }
}
