/*
 * Selects the trading account section state from a full account state.
 */
package dashboard.account

object TradingAccountSectionStateFunction : (AccountState) -> AccountState.SectionState {
    override fun invoke(
        uiState: AccountState,
    ) = uiState.tradingAccountSectionState
}
