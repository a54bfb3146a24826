/*
 * Returns the inactive demo section state of an account state, which shares the inactive section
 * type.
 */
package dashboard.account

object InactiveDemoAccountSectionAccessor : ((AccountState) -> AccountState.InactiveAccountSectionState) {
    override fun invoke(state: AccountState): AccountState.InactiveAccountSectionState {
        return state.inactiveDemoAccountSectionState
    }
}
