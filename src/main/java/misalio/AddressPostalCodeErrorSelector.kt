/*
 * Maps a MisaLioState to its isAddressPostalCodeError value, so observers read only that flag.
 */
package misalio

val addressPostalCodeErrorSelector = { state: MisaLioState -> state.isAddressPostalCodeError }
