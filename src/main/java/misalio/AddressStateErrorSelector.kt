/*
 * Maps a MisaLioState to its isAddressStateError value, so observers read only that flag.
 */
package misalio

val addressStateErrorSelector = { state: MisaLioState -> state.isAddressStateError }
