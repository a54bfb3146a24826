/*
 * Reducer that sets isNewPasswordTooLong true, the second value FlagPairSelector returns.
 */
package app.password.ui

object ShowOldPasswordErrorState : (ChangePasswordState) -> ChangePasswordState {
    override fun invoke(state: ChangePasswordState): ChangePasswordState {
        return state.copy(isNewPasswordTooLong = true)
    }
}
