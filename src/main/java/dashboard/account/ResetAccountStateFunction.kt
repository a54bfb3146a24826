package dashboard.account

/**
 * Reducer that returns a copy of the account state with isInProgress set to true.
 */
internal object ResetAccountStateFunction : Function1<AccountState, AccountState> {
  override fun invoke(state: AccountState) = state.copy(isInProgress = true)
}
