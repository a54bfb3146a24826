package dashboard.account

/**
 * Selects the inactive account items list from the state.
 */
internal object InactiveItemsAccessor : ((AccountState) -> List<AccountState.AccountItem>) {
    override fun invoke(p1: AccountState): List<AccountState.AccountItem> {
        return p1.inactiveItems
    }
}
