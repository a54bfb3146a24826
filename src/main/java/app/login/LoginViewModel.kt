/*
 * Drives the login screen. On creation it loads a risk-warning percentage into state, fetching
 * risk-warning info first when the initial lookup comes back empty. The UI writes the entered
 * credentials into email and password before calling onLoginButtonClicked. The view model maps
 * each sign-in result to a one-shot effect sent with sendAction, while the progress flag and
 * risk-warning value live in state through setState. Register navigation first checks for an
 * unfinished registration and either opens the flow or asks about the saved one.
 */
package app.login

import androidx.lifecycle.viewModelScope
import app.account.state.WalletHolder
import app.ib.ReferralCodePreferences
import app.ib.ReferralCodeStore
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.riskwarning.GetRiskWarningInfoUseCase
import app.signin.CanUseBiometricSignInUseCase
import app.signin.LoginUseCase
import app.signin.LoginUseCase.SignInResult.*
import app.signin.SessionTokenSaver
import app.ui3.BaseViewModel
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import registration2.ClearRegistrationDataUseCase
import registration2.ObserveRegistrationFlowUseCase
import registration2.ObserveRegistrationFlowUseCase.RegistrationFlowState
import ui.util.isNotNullOrEmpty

class LoginViewModel internal constructor(
    private val loginUseCase: LoginUseCase,
    private val onLoginSuccessUseCase: SessionTokenSaver,
    private val isBiometricsSetupReadyUseCase: CanUseBiometricSignInUseCase,
    private val observeRegistrationFlowUseCase: ObserveRegistrationFlowUseCase,
    private val clearRegistrationDataUseCase: ClearRegistrationDataUseCase,
    private val getRiskWarningInfoUseCase: GetRiskWarningInfoUseCase,
    private val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    private val saveReferralCodeUseCase: ReferralCodePreferences,
    private val getReferralCodeUseCase: ReferralCodeStore,
    private val supportContactsContainer: WalletHolder,
) : BaseViewModel<LoginState, LoginEffect>(LoginState()) {

    var registrationResult: RegistrationFlowState? = null
    var email = ""
    var password = ""

    init {
        viewModelScope.launch {
            // The info fetch and second lookup run only when the first lookup returns an empty
            // string. On Success the second lookup's value goes into state without being checked
            // again, and on Error the screen gets an error effect.
            getRiskWarningByLegalEntity().takeIf { it.isEmpty() }?.let {
                viewModelScope.launch {
                    when (val result = getRiskWarningInfoUseCase.getRiskWarningInfo()) {
                        is GetRiskWarningInfoUseCase.Result.Error -> {
                            sendAction(LoginEffect.ShowError(result.e))
                        }

                        is GetRiskWarningInfoUseCase.Result.Success -> {
                            getRiskWarningByLegalEntity()
                        }
                    }
                }
            }
        }
    }

    private suspend fun getRiskWarningByLegalEntity(): String {
        val riskWarning = getRiskWarningByLegalEntityUseCase.getRiskWarningPercentage(null)
        // State is written on every call, even with an empty result, so the screen always shows
        // the latest lookup.
        setState { copy(riskWarningNumber = riskWarning) }
        return riskWarning
    }

    /**
     * Only resets the progress flag. Each failure branch below calls it; the Success branch does
     * not, so progress stays set there.
     */
    fun clearErrors() {
        setState { copy(isInProgress = false) }
    }

    fun navigateToRegister() {
        viewModelScope.launch {
            // Short pause before checking for an unfinished registration
            delay(200)

            // The check starts in a new coroutine once the 200 ms pause has ended.
            viewModelScope.launch {
                val observeResult: RegistrationFlowState = observeRegistrationFlowUseCase.invoke()

                when (observeResult) {
                    is RegistrationFlowState.NoStepState -> {
                        sendAction(LoginEffect.NavigateToRegisterFlow)
                    }

                    else -> {
                        // Any state other than NoStepState is kept in this public field before the
                        // dialog effect is sent, so it can be read after the dialog opens.
                        registrationResult = observeResult
                        sendAction(LoginEffect.NavigateToRegisterInProgressDialog)
                    }
                }
            }
        }
    }

    fun onStartNewRegistration() {
        viewModelScope.launch {
            // The clear finishes before navigation because both run in order within one coroutine,
            // so the new flow starts without old data.
            clearRegistrationDataUseCase.invoke()
            sendAction(LoginEffect.NavigateToRegisterFlow)
        }
    }

    fun onLoginButtonClicked() {
        viewModelScope.launch {
            // Blank input, such as an email of only spaces, ends the coroutine with no effect or
            // state change.
            if (email.isBlank() || password.isBlank()) return@launch
            sendAction(LoginEffect.HideKeyboard)
            // Progress is set before the suspending sign-in call, so the UI shows it for the whole
            // request.
            setState { copy(isInProgress = true) }

            when (val signInResult = loginUseCase.invoke(email, password)) {
                is Success -> {
                    // The session is saved before the referral and biometric steps, so they run
                    // after it is stored.
                    onLoginSuccessUseCase.saveSession(signInResult.params)
                    // A stored referral code is cleared only when one is present.
                    if (getReferralCodeUseCase.getReferralCode().isNotNullOrEmpty()) {
                        saveReferralCodeUseCase.clearReferralCode()
                    }
                    // If biometric sign-in is not allowed for this email, Success sends no effect
                    // at all.
                    if (isBiometricsSetupReadyUseCase.isBiometricSignInAllowed(email = email)) {
                        sendAction(LoginEffect.SetupBiometricLogin(email = email, password = password))
                    }
                }

                is ErrorContactSupport -> {
                    clearErrors()
                    // Falls back to a fixed address when there is no wallet or no support email on
                    // it.
                    val email = supportContactsContainer.wallet?.supportEmail ?: "support@brokerage.example"
                    sendAction(LoginEffect.ShowContactSupport(signInResult.apiError, email))
                }

                is ErrorVulnerableClient -> {
                    clearErrors()
                    val email = supportContactsContainer.wallet?.supportEmail ?: "support@brokerage.example"
                    sendAction(LoginEffect.ShowVulnerableClient(signInResult.apiError, email))
                }

                is ErrorBrisaRenLimit -> {
                    clearErrors()
                    sendAction(LoginEffect.ShowBrisaRenLimit(signInResult.apiError))
                }

                is Error -> {
                    clearErrors()
                    sendAction(LoginEffect.ShowError(signInResult.e))
                }

                is TwoFactorAuthenticationRequired -> {
                    clearErrors()
                    // The entered email and password travel with the token and auth details to the
                    // two-factor screen.
                    sendAction(
                        LoginEffect.NavigateToTwoFactorLogin(
                            data = TwoFactorAuthLoginData(
                                typeId = signInResult.typeId,
                                token = signInResult.token,
                                authMethod = signInResult.authMethod,
                                authMediums = signInResult.authMediums,
                                email = email,
                                password = password
                            )
                        )
                    )
                }

                is TwoFactorAuthMaxResendAttemptsError -> {
                    clearErrors()
                    sendAction(LoginEffect.ShowTwoFactorAuthMaxResendAttempts)
                }
            }
        }
    }
}
