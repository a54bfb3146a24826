/*
 * Maps a MisaLioState to its isAddressLineError value, so observers read only that flag.
 */
package misalio

val addressLineErrorSelector = { state: MisaLioState -> state.isAddressLineError }
