/*
 * Selects the demo account section state from a full account state.
 */
package dashboard.account

object DemoAccountSectionStateFunction : (AccountState) -> AccountState.SectionState {
    override fun invoke(
        uiState: AccountState,
    ) = uiState.demoAccountSectionState
}
