package dashboard.account

/**
 * Selects the active account items list from the state.
 */
object ActiveItemsAccessor : ((AccountState) -> List<AccountState.AccountItem>) {
    override fun invoke(p1: AccountState): List<AccountState.AccountItem> {
        return p1.items
    }
}
