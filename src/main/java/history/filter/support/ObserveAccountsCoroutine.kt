/*
 * Suspends while collecting the trading-account stream and feeds each emission to the view model
 * through AccountsCollector.
 */
package history.filter.support

import com.bravenor.ui.history.filter.HistoryFilterViewModel

suspend fun observeAccounts(viewModel: HistoryFilterViewModel) {
    viewModel.observeTradingAccountsUseCase.observeTradingAccounts()
        .collect(AccountsCollector(viewModel))
}
