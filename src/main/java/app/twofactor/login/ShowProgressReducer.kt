/*
 * Reducer that copies the state with the in-progress flag set to true.
 */
package app.twofactor.login

internal object ShowProgressReducer : (TwoFactorAuthLoginState) -> TwoFactorAuthLoginState {
    override fun invoke(state: TwoFactorAuthLoginState): TwoFactorAuthLoginState =
        state.copy(isInProgress = true)
}
