package dashboard.account

/**
 * Selects the inactive demo section, a separate state from the inactive accounts one.
 */
object InactiveDemoAccountSectionAccessor : ((AccountState) -> AccountState.InactiveAccountsState) {
    override fun invoke(state: AccountState): AccountState.InactiveAccountsState {
        return state.inactiveDemoAccountSectionState
    }
}
