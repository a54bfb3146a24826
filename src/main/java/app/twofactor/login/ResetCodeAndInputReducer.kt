/*
 * Reducer that copies the state with the code error hidden and code input disabled.
 */
package app.twofactor.login

internal object ResetCodeAndInputReducer : (TwoFactorAuthLoginState) -> TwoFactorAuthLoginState {
    override fun invoke(state: TwoFactorAuthLoginState): TwoFactorAuthLoginState =
        state.copy(is2FACodeErrorVisible = false, is2FAInputEnabled = false)
}
