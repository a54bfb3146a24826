/*
 * Suspends while the view model's trading account refresh use case runs.
 */
package history.filter.support

import com.bravenor.ui.history.filter.HistoryFilterViewModel

internal suspend fun refreshAccounts(viewModel: HistoryFilterViewModel) {
    viewModel.refreshTradingAccountsUseCase.invoke()
}
