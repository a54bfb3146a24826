/*
 * Reducer that sets isInProgress true; ClearErrorsState reverses it.
 */
package app.password.ui

object ShowFormErrorState : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isInProgress = true)
    }
}
