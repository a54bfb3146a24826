/*
 * Runs the view model's trading-accounts refresh use case once and suspends until that call
 * returns.
 */
package app.wallet

import kotlinx.coroutines.CoroutineScope
import dashboard.WalletViewModel

internal class RefreshTradingAccountsCoroutine(
    val viewModel: WalletViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshTradingAccountsUseCase.invoke()
    }
}
