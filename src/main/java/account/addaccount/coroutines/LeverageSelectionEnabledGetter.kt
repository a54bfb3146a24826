/*
 * Reads isLeverageSelectionEnabled from an AddAccountState as a reusable function object.
 */
package account.addaccount.coroutines

object LeverageSelectionEnabledGetter : (AddAccountState) -> Any? {
    override fun invoke(state: AddAccountState): Any? = state.isLeverageSelectionEnabled
}
