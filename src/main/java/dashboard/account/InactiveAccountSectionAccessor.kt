package dashboard.account

/**
 * Selects the inactive accounts section from the full screen state.
 */
object InactiveAccountSectionAccessor : ((AccountState) -> AccountState.InactiveAccountSectionState) {
    override fun invoke(p1: AccountState): AccountState.InactiveAccountSectionState {
        return p1.inactiveAccountSectionState
    }
}
