/*
 * Runs one two-factor login attempt as an extension on the view model. It hides any old code
 * error, calls the login use case with the entered code, and maps each result kind to state
 * reducers, one-off view effects, or both. It clears the in-progress flag but never sets it.
 */
package app.twofactor.login

import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginViewModel
import com.bravenor.ui.twofactorauthlogin.ViewEffect
import twofactorauth.TwoFactorAuthLoginBaseUseCase
import twofactorauth.TwoFactorAuthLoginUseCase

internal object LoginCoroutine {

    private object ClearCodeErrorReducer : (TwoFactorAuthLoginState) -> TwoFactorAuthLoginState {
        override fun invoke(state: TwoFactorAuthLoginState): TwoFactorAuthLoginState =
            state.copy(is2FACodeErrorVisible = false)
    }

    internal suspend fun TwoFactorAuthLoginViewModel.login(
        email: String,
        token: String,
        mediumId: Int,
        code: String
    ) {
        // Hiding the error first keeps a stale invalid-code message from staying up while the new
        // code is checked.
        setState(ClearCodeErrorReducer)
        val loginResult =
            twoFactorAuthLoginUseCase(
                TwoFactorAuthLoginUseCase.TwoFactorAuthLoginParams(
                    email = email,
                    code = code,
                    typeId = mediumId,
                    token = token
                )
            )
        // InvalidCodeError only shows the inline error and leaves input enabled.
        // TooManyInsertAttempts hides the error, disables input, and sends InvalidCode.
        when (loginResult) {
            is TwoFactorAuthLoginBaseUseCase.TwoFactorAuthLoginResult.Error -> {
                sendAction(ViewEffect.ShowError(loginResult.e))
            }
            is TwoFactorAuthLoginBaseUseCase.TwoFactorAuthLoginResult.InvalidCodeError -> {
                setState(ShowCodeErrorReducer)
            }
            is TwoFactorAuthLoginBaseUseCase.TwoFactorAuthLoginResult.TooManyInsertAttempts -> {
                setState(ResetCodeAndInputReducer)
                sendAction(ViewEffect.InvalidCode)
            }
            is TwoFactorAuthLoginBaseUseCase.TwoFactorAuthLoginResult.Success -> {
                handleLoginSuccess(loginResult.params)
            }
            is TwoFactorAuthLoginBaseUseCase.TwoFactorAuthLoginResult.TrustDevicePrompt -> {
                // Stores the params before navigating, because TrustDeviceAcceptedListener later
                // reads loginResult to finish login and to send its sessionId.
                this.loginResult = loginResult.params
                sendAction(ViewEffect.NavigateToTrustDevice)
            }
            is TwoFactorAuthLoginBaseUseCase.TwoFactorAuthLoginResult.ExpiredTokenError -> {
                setState(ResetFlagsReducer)
                sendAction(ViewEffect.ExpiredToken)
            }
        }
        // Runs after every branch, so the progress flag is cleared whatever the result.
        setState(ClearInProgressReducer)
    }
}
