/*
 * Returns a copy marked in progress, with the same-password, too-long, old-password and mismatch
 * flags cleared; all other fields stay unchanged.
 */
package app.password.ui

object ChangePasswordStateResetter : (ChangePasswordState) -> ChangePasswordState {

    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(
            isInProgress = true,
            isNewPasswordSame = false,
            isNewPasswordTooLong = false,
            oldPasswordError = null,
            isConfirmPasswordMatchErrorVisible = false

        )
    }
}
