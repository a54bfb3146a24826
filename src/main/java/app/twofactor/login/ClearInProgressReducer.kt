/*
 * Reducer that returns a copy of the login state with the progress flag cleared.
 */
package app.twofactor.login

internal object ClearInProgressReducer : (TwoFactorAuthLoginState) -> TwoFactorAuthLoginState {
    override fun invoke(state: TwoFactorAuthLoginState): TwoFactorAuthLoginState =
        state.copy(isInProgress = false)
}
