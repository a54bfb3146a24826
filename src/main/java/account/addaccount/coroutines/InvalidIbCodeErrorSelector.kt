/*
 * Returns whether the invalid IB code error should be shown.
 */
package account.addaccount.coroutines

object InvalidIbCodeErrorSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.showInvalidIbCodeError
}
