package dashboard.account

/**
 * Selects the inactive accounts section from the full screen state.
 */
object InactiveAccountSectionAccessor : ((AccountState) -> AccountState.InactiveAccountsState) {
    override fun invoke(p1: AccountState): AccountState.InactiveAccountsState {
        return p1.inactiveAccountSectionState
    }
}
