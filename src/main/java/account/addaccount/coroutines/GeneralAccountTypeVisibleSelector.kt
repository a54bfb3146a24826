/*
 * Returns whether the general account type row is visible in this state.
 */
package account.addaccount.coroutines

object GeneralAccountTypeVisibleSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isGeneralAccountTypeVisible
}
