/*
 * Selector that exposes only the progress flag from the screen state.
 */
package app.leverage

val InProgressSelector = { state: ChangeLeverageState -> state.isInProgress }
