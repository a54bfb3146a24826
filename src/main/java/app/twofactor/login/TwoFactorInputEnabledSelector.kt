/*
 * Selector that reads from the login state whether the code input is enabled.
 */
package app.twofactor.login

internal object TwoFactorInputEnabledSelector : (TwoFactorAuthLoginState) -> Boolean {
    override fun invoke(state: TwoFactorAuthLoginState) =
        state.is2FAInputEnabled
}
