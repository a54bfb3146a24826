/*
 * Returns whether the leverage info is shown in this state.
 */
package account.addaccount.coroutines

object LeverageInfoVisibleSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isLeverageInfoVisible
}
