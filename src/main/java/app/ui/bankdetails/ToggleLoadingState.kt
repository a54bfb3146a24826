/*
 * A state reducer that always sets isInProgress to true, whatever its current value, and leaves
 * every other field unchanged.
 */
package app.ui.bankdetails

private object ToggleLoadingState : (MyBankAccountsState) -> MyBankAccountsState {
    override fun invoke(state: MyBankAccountsState) = state.copy(isInProgress = true)
}
