package app.ui.bankdetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import bank.account.BankAccountDetails
import document.BankStatementDocument

private class ConditionalContent(
    private val state: BankAccountDetails,
    private val accounts: List<BankStatementDocument>,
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
                state = state,
                bankStatements = accounts,
                onStatementClick = onSelect,
            )
        }
    }
}
