/*
 * Submits every emitted list of inactive account items to the inactive-account adapter of the
 * fragment held as viewModel.
 */
package dashboard.account

import kotlinx.coroutines.flow.FlowCollector

class InactiveAccountsListCollector(
    private val viewModel: AccountsFragment,
) : FlowCollector<List<AccountState.AccountItem>> {

    override suspend fun emit(value: List<AccountState.AccountItem>) {
        viewModel.inactiveAccountAdapter.submitList(value)
    }
}
