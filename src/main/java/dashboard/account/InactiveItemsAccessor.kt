/*
 * Returns the inactiveItems list of an account state as it stands.
 */
package dashboard.account

internal object InactiveItemsAccessor : ((AccountState) -> List<AccountState.AccountItem>) {
    override fun invoke(state: AccountState): List<AccountState.AccountItem> {
        return state.inactiveItems
    }
}
