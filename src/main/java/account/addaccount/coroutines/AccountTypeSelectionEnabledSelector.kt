/*
 * Returns the isAccountTypeSelectionEnabled flag, typed as Any rather than Boolean.
 */
package account.addaccount.coroutines

object AccountTypeSelectionEnabledSelector : (AddAccountState) -> Any {
    override fun invoke(state: AddAccountState): Any = state.isAccountTypeSelectionEnabled
}
