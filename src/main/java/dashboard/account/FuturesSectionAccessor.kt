package dashboard.account

/**
 * Selects the futures section, which uses the demo accounts state type.
 */
internal object FuturesSectionAccessor : ((AccountState) -> AccountState.SectionState) {
    override fun invoke(p1: AccountState): AccountState.SectionState {
        return p1.futuresSectionState
    }
}
