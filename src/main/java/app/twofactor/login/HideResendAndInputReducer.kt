/*
 * Reducer that copies the state with resend unavailable and code input disabled, leaving the other
 * flags unchanged.
 */
package app.twofactor.login

internal object HideResendAndInputReducer : (TwoFactorAuthLoginState) -> TwoFactorAuthLoginState {
    override fun invoke(state: TwoFactorAuthLoginState): TwoFactorAuthLoginState =
        state.copy(isResendAvailable = false, is2FAInputEnabled = false)
}
