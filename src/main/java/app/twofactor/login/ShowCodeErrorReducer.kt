/*
 * Reducer that copies the state with the code error shown; the other flags stay as they are.
 */
package app.twofactor.login

internal object ShowCodeErrorReducer : (TwoFactorAuthLoginState) -> TwoFactorAuthLoginState {
    override fun invoke(state: TwoFactorAuthLoginState): TwoFactorAuthLoginState =
        state.copy(is2FACodeErrorVisible = true)
}
