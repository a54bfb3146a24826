package app.ui.bankdetails

import androidx.compose.runtime.Composable
import bank.account.BankAccountDetails
import document.BankStatementDocument

/**
 * Forwards its arguments to `bankDetailsContent` unchanged. `onSelect` receives the identifier
 * string of the clicked statement.
 */
private class AccountListContent(
    private val state: BankAccountDetails,
    private val accounts: List<BankStatementDocument>,
    private val onSelect: (String) -> Unit,
) {

    @Composable
    operator fun invoke() {
        bankDetailsContent(
            state = state,
            bankStatements = accounts,
            onStatementClick = onSelect,
        )
    }
}
