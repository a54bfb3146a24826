/*
 * Reads selectedAccountTypeName from an AddAccountState as a reusable function object.
 */
package account.addaccount.coroutines

object SelectedAccountTypeNameGetter : (AddAccountState) -> Any? {
    override fun invoke(state: AddAccountState): Any? = state.selectedAccountTypeName
}
