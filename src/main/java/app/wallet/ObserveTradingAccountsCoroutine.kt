/*
 * Collects the trading-accounts flow, replacing the view model's accounts with each emission until
 * the flow ends or the coroutine is cancelled.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import dashboard.WalletViewModel

internal class ObserveTradingAccountsCoroutine(
    val viewModel: WalletViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeTradingAccountsUseCase.observeTradingAccounts().collect {
            viewModel.accounts = it
        }
    }
}
