/*
 * Stores each emitted trading-account list on the view model, then rebuilds its platform and
 * account filters before refreshing the combined filter state.
 */
package history.filter.support

import com.bravenor.ui.history.filter.HistoryFilterViewModel
import kotlinx.coroutines.flow.FlowCollector
import trading.product.TradingAccount

class AccountsCollector(private val viewModel: HistoryFilterViewModel) : FlowCollector<List<TradingAccount>> {
    override suspend fun emit(value: List<TradingAccount>) {
        viewModel.tradingAccounts = value
        viewModel.updatePlatformFilters()
        viewModel.updateAccountFilters()
        viewModel.updateFilterState()
    }
}
