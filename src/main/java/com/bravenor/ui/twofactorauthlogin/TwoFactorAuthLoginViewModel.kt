/*
 * Holds state for a two-factor login screen and turns use-case results into state reducers and
 * one-off view effects. Both methods depend on loginData, which must be set before they run.
 * handleLoginSuccess stores the session, clears any stored referral code and may ask the view to
 * offer biometric setup. request2FACodeResend shows progress and calls the resend use case in
 * viewModelScope. It then maps each result to a reducer and/or effect, and clears progress once
 * the result is handled.
 */
package com.bravenor.ui.twofactorauthlogin

import androidx.lifecycle.viewModelScope
import app.signin.CanUseBiometricSignInUseCase
import app.signin.SessionTokenSaver
import app.ui3.BaseViewModel
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import kotlinx.coroutines.launch
import app.ib.ReferralCodePreferences
import app.ib.ReferralCodeStore
import app.data.trustdevice.SaveTrustDeviceDataUseCase
import app.data.trustdevice.TrustDeviceUseCase
import twofactorauth.Resend2FACodeUseCase
import twofactorauth.TwoFactorAuthLoginUseCase
import app.twofactor.login.ClearInProgressReducer
import app.twofactor.login.EnableTwoFactorInputReducer
import app.twofactor.login.HideResendAndInputReducer
import app.twofactor.login.ResetFlagsReducer
import app.twofactor.login.ShowProgressReducer
import app.twofactor.login.TwoFactorAuthLoginState
import ui.util.isNotNullOrEmpty

class TwoFactorAuthLoginViewModel internal constructor(
    internal val twoFactorAuthLoginUseCase: TwoFactorAuthLoginUseCase,
    private val getReferralCodeUseCase: ReferralCodeStore,
    private val saveReferralCodeUseCase: ReferralCodePreferences,
    private val isBiometricsSetupReadyUseCase: CanUseBiometricSignInUseCase,
    private val resend2FACodeUseCase: Resend2FACodeUseCase,
    val trustDeviceUseCase: TrustDeviceUseCase,
    internal val saveTrustDeviceDataUseCase: SaveTrustDeviceDataUseCase,
    private val onLoginSuccessUseCase: SessionTokenSaver,
) : BaseViewModel<TwoFactorAuthLoginState, ViewEffect>(TwoFactorAuthLoginState()) {

    /**
     * Set from outside and read by both methods. After each successful resend its token is
     * replaced, so later requests use the fresh one.
     */
    var loginData: TwoFactorAuthLoginData? = null
    var loginResult: SessionTokenSaver.Params? = null
    /**
     * A successful resend shows its success message only when this is an AuthMedium.Others value,
     * and that message lists the value's mediums.
     */
    var pendingEvent: AuthMedium? = null

    fun handleLoginSuccess(loginResult: SessionTokenSaver.Params) {
        onLoginSuccessUseCase.saveSession(loginResult)
        // The referral code is cleared only when a non-empty one is stored.
        if (getReferralCodeUseCase.getReferralCode().isNotNullOrEmpty()) {
            saveReferralCodeUseCase.clearReferralCode()
        }
        val twoFactorLoginData = loginData
        // Biometric setup needs the remembered email and password. It is offered only when
        // loginData is present and the biometric check allows that email.
        if (twoFactorLoginData != null && isBiometricsSetupReadyUseCase.isBiometricSignInAllowed(
                twoFactorLoginData.email,
            )
        ) {
            sendAction(
                ViewEffect.SetupBiometricLogin(
                    email = twoFactorLoginData.email,
                    password = twoFactorLoginData.password,
                ),
            )
        }
    }

    fun request2FACodeResend() {
        loginData?.let { loginData ->

            val typeId = loginData.typeId
            // typeId and token are read before launching, so the request uses the values current
            // at the time of the call.
            val token = loginData.token

            // Progress is shown before the coroutine starts. ClearInProgressReducer at the end of
            // the coroutine undoes it after whichever result branch runs.
            setState(ShowProgressReducer)

            viewModelScope.launch {

                resend2FACodeUseCase(
                    Resend2FACodeUseCase.Resend2FACodeParams(
                        typeId = typeId,
                        token = token,
                    ),
                ).let {
                    when (it) {
                        is Resend2FACodeUseCase.Resend2FACodeResult.Success -> {
                            // Reads the property again instead of the captured local, so a
                            // loginData replaced during the request keeps its other fields and
                            // only the token changes.
                            this@TwoFactorAuthLoginViewModel.loginData = this@TwoFactorAuthLoginViewModel.loginData?.copy(token = it.token)
                            setState(EnableTwoFactorInputReducer)
                            val codeByChoice = pendingEvent as? AuthMedium.Others
                            if (codeByChoice != null) {
                                sendAction(
                                    ViewEffect.ShowResendCodeMessage(
                                        ResendCodeResult.Success(codeByChoice.mediums),
                                    ),
                                )
                            }
                        }

                        is Resend2FACodeUseCase.Resend2FACodeResult.Error ->
                            sendAction(ViewEffect.ShowResendCodeMessage(ResendCodeResult.Error(it.e)))

                        is Resend2FACodeUseCase.Resend2FACodeResult.TooManyResendAttempts -> {
                            // Too many attempts changes state before the max-attempts message is
                            // sent, and it leaves loginData untouched.
                            setState(HideResendAndInputReducer)

                            sendAction(ViewEffect.ShowResendCodeMessage(ResendCodeResult.MaxResendAttemptsError))
                        }

                        is Resend2FACodeUseCase.Resend2FACodeResult.ExpiredToken -> {
                            // An expired token resets the flags and hands expiry handling to the
                            // view through ExpiredToken. loginData is not cleared here.
                            setState(ResetFlagsReducer)
                            sendAction(ViewEffect.ExpiredToken)
                        }
                    }
                }

                // Runs after every branch of the when. The Error branch relies on this, since it
                // changes no other state.
                setState(ClearInProgressReducer)
            }
        }
    }
}
