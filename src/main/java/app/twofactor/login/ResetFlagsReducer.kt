/*
 * Reducer that copies the state with the code error, resend and code input all turned off.
 */
package app.twofactor.login

internal object ResetFlagsReducer : (TwoFactorAuthLoginState) -> TwoFactorAuthLoginState {
    override fun invoke(state: TwoFactorAuthLoginState): TwoFactorAuthLoginState =
        state.copy(is2FACodeErrorVisible = false, isResendAvailable = false, is2FAInputEnabled = false)
}
