/*
 * Collects the trading accounts flow from the view model's use case and suspends for as long as
 * collection runs. Each emission stores the full list in allAccounts and splits it by status id
 * into active and inactive item lists. It then refreshes the view state.
 */
package dashboard.account

import kotlinx.coroutines.flow.FlowCollector
import trading.product.TradingAccount

internal object ObserveTradingAccountsJob {
  suspend fun observe(viewModel: AccountViewModel) {
    viewModel.observeTradingAccountsUseCase().collect(TradingAccountsCollector(viewModel))
  }

  private class TradingAccountsCollector(private val viewModel: AccountViewModel) : FlowCollector<List<TradingAccount>> {
    override suspend fun emit(accounts: List<TradingAccount>) {
      viewModel.allAccounts = accounts
      // Accounts with status id "1" are split from all the others
      viewModel.activeAccountItems = with(viewModel) {
        // Statuses 1, 2, 1 give two active items and one inactive item.
        accounts.filter { it.status.id == "1" }.toAccountItems()
      }
      viewModel.inactiveAccountItems = with(viewModel) {
        accounts.filter { it.status.id != "1" }.toAccountItems()
      }
      // Runs only after both lists are assigned, so the state reflects a single emission.
      viewModel.updateState()
    }
  }
}
