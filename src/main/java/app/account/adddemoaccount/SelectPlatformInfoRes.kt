/*
 * Selector that reads the info resource of the selected platform.
 */
package app.account.adddemoaccount

val SelectPlatformInfoRes = { it: AddDemoAccountState ->
    it.selectedPlatformInfoRes
}
