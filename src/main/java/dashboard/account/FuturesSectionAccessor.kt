/*
 * Returns the futuresSectionState of an account state with no transformation.
 */
package dashboard.account

internal object FuturesSectionAccessor : ((AccountState) -> AccountState.SectionState) {
    override fun invoke(state: AccountState): AccountState.SectionState {
        return state.futuresSectionState
    }
}
