/*
 * Selector that reads whether the classification choice is enabled.
 */
package app.account.adddemoaccount

val SelectClassificationEnabled = { it: AddDemoAccountState ->
    it.isClassificationEnabled
}
