/*
 * State reducer that clears the progress flag and keeps every other field.
 */
package app.leverage

internal val ResetProgressState = { state: ChangeLeverageState ->
    state.copy(isInProgress = false)
}
