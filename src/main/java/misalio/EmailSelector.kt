/*
 * Maps a MisaLioState to its email value, so observers read only that field.
 */
package misalio

val emailSelector = { state: MisaLioState -> state.email }
