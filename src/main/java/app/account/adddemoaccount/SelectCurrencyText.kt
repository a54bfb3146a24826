/*
 * Selector that reads the selected currency text from the state.
 */
package app.account.adddemoaccount

val SelectCurrencyText = { it: AddDemoAccountState ->
    it.selectedCurrencyText
}
