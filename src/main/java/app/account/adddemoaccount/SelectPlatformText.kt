/*
 * Selector that reads the selected platform text from the state.
 */
package app.account.adddemoaccount

val SelectPlatformText = { it: AddDemoAccountState ->
    it.selectedPlatformText
}
