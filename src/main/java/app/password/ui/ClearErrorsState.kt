/*
 * Reducer that copies a ChangePasswordState with isInProgress set back to false.
 */
package app.password.ui

object ClearErrorsState : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isInProgress = false)
    }
}
