/*
 * Selector that reads whether an operation is in progress.
 */
package app.account.adddemoaccount

val SelectInProgress = { it: AddDemoAccountState ->
    it.isInProgress
}
