/*
 * Returns the in-progress flag, which mirrors forceRefresh at build time.
 */
package account.addaccount.coroutines

object InProgressSelector : (AddAccountState) -> Any {
    override fun invoke(state: AddAccountState) = state.isInProgress
}
