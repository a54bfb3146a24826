/*
 * Returns the leverage name, which is empty when no option is selected.
 */
package account.addaccount.coroutines

object LeverageNameSelector : (AddAccountState) -> String {
    override fun invoke(state: AddAccountState): String = state.leverageName
}
