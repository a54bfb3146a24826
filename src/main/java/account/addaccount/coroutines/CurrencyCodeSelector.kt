/*
 * Returns the selected currency code, which is empty when none is selected.
 */
package account.addaccount.coroutines

object CurrencyCodeSelector : (AddAccountState) -> Any {
    override fun invoke(state: AddAccountState): Any = state.currencyCode
}
