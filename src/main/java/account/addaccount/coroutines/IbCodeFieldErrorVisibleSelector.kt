/*
 * Returns whether the IB code field error is visible in this state.
 */
package account.addaccount.coroutines

object IbCodeFieldErrorVisibleSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isIbCodeFieldErrorVisible
}
