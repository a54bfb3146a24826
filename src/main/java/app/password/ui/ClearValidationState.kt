/*
 * Reducer that copies a ChangePasswordState with both new-password flags cleared and
 * oldPasswordError set to null. PasswordChangeWatcher applies it on every current-password edit.
 */
package app.password.ui

object ClearValidationState : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(
            isNewPasswordSame = false,
            isNewPasswordTooLong = false,
            oldPasswordError = null
        )
    }
}
