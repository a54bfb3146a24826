/*
 * Returns whether the TelraNia info is shown in this state.
 */
package account.addaccount.coroutines

object TelraNiaInfoVisibleSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isTelraNiaInfoVisible
}
