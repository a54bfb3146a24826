package dashboard.account

import kotlinx.coroutines.flow.FlowCollector

/**
 * Sends each emitted list to the inactive demo account adapter. The unchecked cast will throw if T
 * is anything other than a list of AccountState.AccountItem.
 */
class InactiveAccountsCollector<T>(private val fragment: AccountsFragment) : FlowCollector<T> {
    override suspend fun emit(
        value: T,
    ) = fragment.inactiveDemoTradingAccountAdapter.submitList(value as List<@JvmSuppressWildcards AccountState.AccountItem>)
}
