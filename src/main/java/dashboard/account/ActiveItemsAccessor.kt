/*
 * Returns the items list of an account state as it stands.
 */
package dashboard.account

object ActiveItemsAccessor : ((AccountState) -> List<AccountState.AccountItem>) {
    override fun invoke(state: AccountState): List<AccountState.AccountItem> {
        return state.items
    }
}
