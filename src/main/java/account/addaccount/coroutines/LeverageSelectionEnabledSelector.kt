/*
 * Returns whether leverage selection is enabled, meaning there are several account types.
 */
package account.addaccount.coroutines

object LeverageSelectionEnabledSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isLeverageSelectionEnabled
}
