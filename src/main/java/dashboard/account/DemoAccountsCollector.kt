/*
 * Collector that casts each emitted value to an account item list and hands it to the fragment's
 * demo adapter through submitList.
 */
package dashboard.account

import kotlinx.coroutines.flow.FlowCollector

class DemoAccountsCollector<T>(
    val adapterHolder: AccountsFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val list = value as List<AccountState.AccountItem>
        adapterHolder.demoTradingAccountAdapter.submitList(list)
    }
}
