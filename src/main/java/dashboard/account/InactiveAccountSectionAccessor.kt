/*
 * Returns the inactive account section state held by an account state, unchanged.
 */
package dashboard.account

object InactiveAccountSectionAccessor : ((AccountState) -> AccountState.InactiveAccountSectionState) {
    override fun invoke(state: AccountState): AccountState.InactiveAccountSectionState {
        return state.inactiveAccountSectionState
    }
}
