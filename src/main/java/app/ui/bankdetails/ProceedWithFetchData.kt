/*
 * Loads bank account details and uploaded documents in parallel, then writes both lists into the
 * screen state, with isInProgress marking the load.
 */
package app.ui.bankdetails

import app.document.model.UploadedDocument
import bank.account.BankAccountDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

private suspend fun CoroutineScope.proceedWithFetchData(viewModel: MyBankAccountsViewModel) {
    // Progress is set before the fetches start, so the screen shows it while both run.
    viewModel.setState { copy(isInProgress = true) }
    listOf(
        async { viewModel.getBankAccountDetails() },
        async { viewModel.getDocuments() },
    ).awaitAll()
    // The lists are read from the view model after both fetches finish, so they hold whatever
    // those calls stored.
    viewModel.setState(ProceedWithFetchData(viewModel.bankAccountsDetails, viewModel.uploadedBankStatements))
    viewModel.setState { copy(isInProgress = false) }
}

/**
 * Puts both fetched lists into the state and ends the progress.
 */
class ProceedWithFetchData(
    private val bankAccountsDetails: List<BankAccountDetails>,
    private val uploadedBankStatements: List<UploadedDocument>,
) : (MyBankAccountsState) -> MyBankAccountsState {
    override fun invoke(state: MyBankAccountsState) = state.copy(
        isInProgress = false,
        bankAccountsDetails = bankAccountsDetails,
        uploadedBankStatements = uploadedBankStatements,
    )
}
