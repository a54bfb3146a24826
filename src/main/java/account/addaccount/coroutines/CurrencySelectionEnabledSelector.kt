/*
 * Returns whether the currency picker is enabled, meaning there are several campaign currencies.
 */
package account.addaccount.coroutines

object CurrencySelectionEnabledSelector : (AddAccountState) -> Boolean {
    override fun invoke(state: AddAccountState): Boolean = state.isCurrencySelectionEnabled
}
