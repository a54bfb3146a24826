/*
 * State reducer that raises the progress flag and keeps every other field.
 */
package app.leverage

internal val SetProgressState = { state: ChangeLeverageState ->
    state.copy(isInProgress = true)
}
