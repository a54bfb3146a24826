/*
 * Passes each emitted list of active account items to the active-account adapter of the fragment
 * held as viewModel.
 */
package dashboard.account

import kotlinx.coroutines.flow.FlowCollector

class ActiveAccountsListCollector(
    private val viewModel: AccountsFragment,
) : FlowCollector<List<AccountState.AccountItem>> {

    override suspend fun emit(value: List<AccountState.AccountItem>) {
        viewModel.activeAccountAdapter.submitList(value)
    }
}
