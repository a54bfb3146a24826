/*
 * Passes a modifier, one account's details, its statement documents and a click callback to
 * bankStatementsSection when invoked as a composable. The callback receives a String from that
 * section.
 */
package app.ui.bankdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bank.account.BankAccountDetails
import app.document.model.UploadedDocument

private class ScreenContentLambda(
    private val modifier: Modifier,
    private val state: BankAccountDetails,
    private val documentsList: List<UploadedDocument>,
    private val onStatementClick: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {

        bankStatementsSection(
            modifier = modifier,
            bankAccountsDetails = state,
            uploadedBankStatements = documentsList,
            onBankDocumentLinkClicked = onStatementClick,
        )
    }
}
