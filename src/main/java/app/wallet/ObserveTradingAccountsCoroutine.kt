package app.wallet

import kotlinx.coroutines.CoroutineScope

/**
 * Keeps viewModel.accounts in step with the trading accounts flow; suspends until the flow
 * completes or the scope is cancelled.
 */
class ObserveTradingAccountsCoroutine(
    val viewModel: WalletViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.observeTradingAccounts().collect {
            viewModel.accounts = it
        }
    }
}
