package dashboard.account

import dashboard.account.ResetStateFunction.Companion.RESET_INSTANCE
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class GetRequiredDataContinuation(
    private val viewModel: AccountViewModel
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // The six loads run concurrently; awaitAll rethrows the first failure, and progress is
        // only cleared once all have finished.
        awaitAll(
            scope.async { viewModel.getWallets() },
            scope.async { viewModel.getTradingAccounts() },
            scope.async { viewModel.getDemoAccounts() },
            scope.async { viewModel.getTradingAccountsConfiguration() },
            scope.async { viewModel.getTradingAccountsInfo() },
            scope.async { viewModel.getRalnoNor() }
        )
        viewModel.setState(RESET_INSTANCE)
    }
}
