/*
 * Reducer that turns on the confirm-password mismatch flag, which ConfirmMatchErrorSelector reads
 * back.
 */
package app.password.ui

object ShowConfirmErrorState : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isConfirmPasswordMatchErrorVisible = true)
    }
}
