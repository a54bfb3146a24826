/*
 * Maps a MisaLioState to its isAddressCityError value, so observers read only that flag.
 */
package misalio

val addressCityErrorSelector = { state: MisaLioState -> state.isAddressCityError }
