/*
 * Signs in with the stored credentials returned by the sign-in data use case. It then acts on the
 * login outcome: it saves the session, shows an error, or opens two-factor authentication.
 */
package app.main

import app.signin.LoadSignInDataUseCase
import app.signin.LoginUseCase
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import com.bravenor.ui.main.NavigationEvent
import com.bravenor.ui.main.SignInViewModel

internal class BiometricLoginSuccessHandler(
    private val viewModel: SignInViewModel
) {
    suspend operator fun invoke() {
        // Only a Success result carries credentials. An Error result is shown to the user, and any
        // other result returns without changing anything.
        when (val signInData = viewModel.loadSignInDataUseCase()) {
            is LoadSignInDataUseCase.SignInDataResult.Success -> {
                when (val loginResult = viewModel.loginUseCase(signInData.email, signInData.password)) {
                    is LoginUseCase.SignInResult.Success -> {
                        viewModel.onLoginSuccessUseCase.saveSession(loginResult.params)
                    }

                    is LoginUseCase.SignInResult.Error -> {
                        viewModel.showError(loginResult.e)
                    }

                    is LoginUseCase.SignInResult.TwoFactorAuthenticationRequired -> {
                        // The stored email and password go along with the challenge fields, so the
                        // two-factor step has everything the first login used.
                        viewModel.sendAction(
                            NavigationEvent.NavigateToTwoFactorAuth(
                                TwoFactorAuthLoginData(
                                    typeId = loginResult.typeId,
                                    token = loginResult.token,
                                    authMethod = loginResult.authMethod,
                                    authMediums = loginResult.authMediums,
                                    email = signInData.email,
                                    password = signInData.password
                                ),
                            ),
                        )
                        // Hides the overlay once navigation to two-factor authentication has been
                        // sent.
                        viewModel.setState(ClearErrorStateReducer)
                    }

                    else -> {
                        // Any other login result shows an error with no exception attached.
                        viewModel.showError()
                    }
                }
            }

            is LoadSignInDataUseCase.SignInDataResult.Error -> viewModel.showError(signInData.e)
            else -> return
        }
    }

}
