/*
 * Reducer that clears isInProgress and leaves every other field unchanged.
 */
package ui.reset

object ResetUiEvent : (ResetState) -> ResetState by { state ->
    state.copy(isInProgress = false)
}
