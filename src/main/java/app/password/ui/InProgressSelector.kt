/*
 * Reads isInProgress: ShowFormErrorState sets it true, and ClearErrorsState sets it false.
 */
package app.password.ui

object InProgressSelector : (ChangePasswordState) -> Boolean {
    override fun invoke(state: ChangePasswordState): Boolean {
        return state.isInProgress
    }
}
