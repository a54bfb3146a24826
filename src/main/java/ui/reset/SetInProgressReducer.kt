/*
 * Reducer that marks a request as running and clears any stale email error.
 */
package ui.reset

object SetInProgressReducer : (ResetState) -> ResetState by { state ->
    state.copy(isInProgress = true, emailError = null)
}
