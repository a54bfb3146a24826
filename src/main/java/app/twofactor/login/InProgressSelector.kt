/*
 * Selector that reads the in-progress flag from the login state.
 */
package app.twofactor.login

internal object InProgressSelector : (TwoFactorAuthLoginState) -> Boolean {
    override fun invoke(state: TwoFactorAuthLoginState) =
        state.isInProgress
}
