package app.ui.bankdetails

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Both fetches run concurrently in this scope, and the progress flag is cleared only after both
 * finish; a failure in either cancels the other and skips the final updates.
 */
private suspend fun CoroutineScope.proceedWithFetchData(viewModel: MyBankAccountsViewModel) {
    viewModel.setState { copy(isInProgress = true) }
    listOf(
        async { viewModel.getBankAccountDetails() },
        async { viewModel.getDocuments() },
    ).awaitAll()
    // This runs only after both fetches have completed.
    viewModel.setState { copy(isOobNotificationScreenActive = true) }
    viewModel.setState { copy(isInProgress = false) }
}
