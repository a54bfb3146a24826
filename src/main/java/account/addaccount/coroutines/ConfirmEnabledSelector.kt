/*
 * Returns whether the confirm button is enabled in this state.
 */
package account.addaccount.coroutines

object ConfirmEnabledSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isConfirmEnabled
}
