package dashboard.account

/**
 * Selects the futures section, which uses the demo accounts state type.
 */
internal object FuturesSectionAccessor : ((AccountState) -> AccountState.DemoAccountsState) {
    override fun invoke(p1: AccountState): AccountState.DemoAccountsState {
        return p1.futuresSectionState
    }
}
