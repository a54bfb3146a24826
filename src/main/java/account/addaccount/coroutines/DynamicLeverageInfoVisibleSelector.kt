/*
 * Returns whether the dynamic leverage info is shown in this state.
 */
package account.addaccount.coroutines

object DynamicLeverageInfoVisibleSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isDynamicLeverageInfoVisible
}
