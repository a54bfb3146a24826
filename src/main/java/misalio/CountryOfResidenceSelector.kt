/*
 * Maps a MisaLioState to its countryOfResidence value, so observers read only that field.
 */
package misalio

val countryOfResidenceSelector = { state: MisaLioState -> state.countryOfResidence }
