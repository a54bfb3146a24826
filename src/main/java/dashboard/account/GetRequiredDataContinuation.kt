/*
 * Runs six view model loads concurrently in the given scope, waits for all of them, and then
 * clears the in-progress flag.
 */
package dashboard.account

import dashboard.account.ResetStateFunction.Companion.RESET_INSTANCE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GetRequiredDataContinuation(
    private val viewModel: AccountViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // awaitAll fails as soon as any load fails, so in that case the state reset below is
        // skipped.
        awaitAll(
            scope.async { viewModel.refreshWallets() },
            scope.async { viewModel.refreshTradingAccounts() },
            scope.async { viewModel.loadTradingAccounts() },
            scope.async { viewModel.loadDemoAccessConfig() },
            scope.async { viewModel.loadAccountsInfo() },
            scope.async { viewModel.loadSupportContacts() }
        )
        viewModel.setState(RESET_INSTANCE)
    }
}
