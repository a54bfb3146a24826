/*
 * Selector that reads from the login state whether resending the code is available.
 */
package app.twofactor.login

internal object ResendAvailableSelector : (TwoFactorAuthLoginState) -> Boolean {
    override fun invoke(state: TwoFactorAuthLoginState) =
        state.isResendAvailable
}
