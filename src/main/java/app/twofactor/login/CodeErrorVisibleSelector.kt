/*
 * Selector that reads from the login state whether the code error is shown.
 */
package app.twofactor.login

internal object CodeErrorVisibleSelector : (TwoFactorAuthLoginState) -> Boolean {
    override fun invoke(state: TwoFactorAuthLoginState) =
        state.is2FACodeErrorVisible
}
