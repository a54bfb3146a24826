/*
 * Runs the splash screen's startup chain: it checks whether an update is required, then checks
 * device risk, then turns a pending deep link into one navigation action. checkUpdateRequired
 * starts the chain. Each step runs in viewModelScope and either sends a one-shot SplashAction or
 * changes SplashState through the reducer objects at the bottom. Lead id and token come from
 * stored preferences when the "register" flag is set, or else from the app link's query
 * parameters. They are kept in fields that checkRegistrationState then reads. deepLinkData and
 * isAppReady are only read here, so the host sets them before the chain reaches them.
 */
package ui.splash

import android.content.Intent
import androidx.core.content.edit
import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import app.usecase2.IsDeviceRiskDetectedUseCase
import app.usecase2.IsUpdateRequiredUseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.ui.DeepLinkData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import registration2.GetLeadRecordUserUseCase
import registration2.LanguagePreferences
import registration2.PreferencesHolder
import registration2.RegistrationPreferences
import registration2.RegulatorPreferences

class SplashViewModel(
    private val isDeviceRiskDetectedUseCase: IsDeviceRiskDetectedUseCase,
    private val isUpdateRequiredUseCase: IsUpdateRequiredUseCase,
    private val getLeadRecordUserUseCase: GetLeadRecordUserUseCase,
    private val getLeadIdUseCase: RegulatorPreferences,
    private val getLeadTokenUseCase: RegistrationPreferences,
    private val getIsRegisterLinkUseCase: LanguagePreferences,
    private val deleteUserDataFromLinksUseCase: PreferencesHolder
) : BaseViewModel<SplashState, SplashAction>(
    SplashState(false)
) {

    /**
     * When true, checkDeviceRisk goes straight to deep link handling without calling the risk use
     * case.
     */
    var isAppReady = false

    /**
     * Null means there is no link to handle, and processDeepLink then sends NavigateToNext at
     * once.
     */
    var deepLinkData: DeepLinkData? = null

    /**
     * Stays empty when credentials come from stored preferences, so the host test in
     * checkRegistrationState passes in that case.
     */
    var appLinkHost = ""

    /**
     * An empty string stands for an absent value in both credential fields.
     */
    private var leadId = ""

    private var leadToken = ""

    /**
     * Device risk is only checked when no update is required, so the update dialog takes priority
     * over the risk state.
     */
    fun checkUpdateRequired() {
        viewModelScope.launch {
            if (isUpdateRequiredUseCase()) {
                sendAction(SplashAction.ShowUpdateRequiredDialog)
            } else {
                checkDeviceRisk()
            }
        }
    }

    fun checkDeviceRisk() {
        viewModelScope.launch {
            // Once the app is ready the device risk check is skipped.
            if (isAppReady)
                processDeepLink()
            else {
                // A detected risk only sets isDeviceRiskVisible and ends the chain; no action is
                // sent.
                if (isDeviceRiskDetectedUseCase.invoke()) {
                    setState(SetDeviceRiskDetected)
                } else {
                    processDeepLink()
                }
            }
        }
    }

    private fun processDeepLink() {
        // Clears the risk flag first, so a later pass with isAppReady hides a risk state that was
        // shown earlier.
        setState(ResetLoadingState)

        deepLinkData?.let { deepLinkData ->
            viewModelScope.launch {
                val action = deepLinkData.appLinkAction
                val appLinkData = deepLinkData.appLinkData

                // Waits three seconds inside the coroutine, so no action is sent for a non-null
                // link until then.
                delay(3000)

                // The stored "register" flag overrides the incoming link: credentials are read
                // from preferences, and the link's data and host are ignored.
                if (getIsRegisterLinkUseCase.preferences.getBoolean("register", false)) {

                    viewModelScope.launch {
                        leadId = getLeadIdUseCase.preferences.getString("leadId", "") ?: ""
                        leadToken = getLeadTokenUseCase.preferences.getString("leadToken", "") ?: ""

                        checkRegistrationState()

                    }
                } else {
                    // Only a VIEW intent with a URI supplies host and credentials; any other
                    // intent keeps the fields' earlier values.
                    if (action == Intent.ACTION_VIEW && appLinkData != null) {

                        appLinkHost = appLinkData.host ?: ""

                        leadId = appLinkData.getQueryParameter("leadId") ?: ""
                        leadToken = appLinkData.getQueryParameter("token") ?: ""

                        checkRegistrationState()

                    } else {
                        checkRegistrationState()
                    }
                }
            }
        } ?: run {
            sendAction(SplashAction.NavigateToNext)
        }
    }

    private fun checkRegistrationState() {
        // A register or register2 host with a missing id or token goes straight to NavigateToNext.
        // For example, host "register" with leadId "42" and token "" fails both sides of the test.
        if ((appLinkHost != "register" && appLinkHost != "register2") || (leadId.isNotEmpty() && leadToken.isNotEmpty())) {

            // The lead lookup needs both the stored "register" flag and non-empty credentials, so
            // credentials from a link without the flag end at NavigateToNext.
            if (getIsRegisterLinkUseCase.preferences.getBoolean("register", false) && (leadId.isEmpty() || leadToken.isEmpty())) {
                sendAction(SplashAction.NavigateToNext)
            } else {
                if (getIsRegisterLinkUseCase.preferences.getBoolean("register", false)) {
                    viewModelScope.launch {
                        when (val result = getLeadRecordUserUseCase(leadId, leadToken)) {
                            is GetLeadRecordUserUseCase.LeadRecordUserResult.Success -> {
                                val user = result.user
                                // The checks run in order, email first and then phone only when it
                                // is required, so an unverified email hides a pending phone step.
                                when {
                                    !user.isEmailVerified -> {
                                        sendAction(
                                            SplashAction.NavigateToEmailVerify(
                                                leadId,
                                                leadToken,
                                                user.email
                                            )
                                        )
                                    }
                                    !user.isPhoneVerified && user.isPhoneVerificationRequired -> {
                                        sendAction(
                                            SplashAction.NavigateToPhoneVerify(
                                                user,
                                                leadToken
                                            )
                                        )
                                    }
                                    else -> {
                                        sendAction(
                                            SplashAction.NavigateToLeadStep4(
                                                user
                                            )
                                        )
                                    }
                                }
                            }
                            is GetLeadRecordUserUseCase.LeadRecordUserResult.Error -> {

                                val exception = result.e
                                // Only the expired-token API error clears stored link data; every
                                // other error, including non-API exceptions, shows the not-found
                                // dialog.
                                if (
                                    exception is ApiErrorException &&
                                    exception.error.code == "lead_token_expired"
                                ) {

                                    // Clears both credentials and the register flag, so the next
                                    // launch no longer takes the stored-preferences path. These
                                    // writes run in a separate coroutine, so the dialog action may
                                    // be sent before they finish.
                                    viewModelScope.launch {
                                        deleteUserDataFromLinksUseCase.sharedPreferences.edit {
                                            putString("leadId", "")
                                        }
                                        deleteUserDataFromLinksUseCase.sharedPreferences.edit {
                                            putString("leadToken", "")
                                        }
                                        deleteUserDataFromLinksUseCase.sharedPreferences.edit {
                                            putBoolean("register", false)
                                        }
                                    }

                                    sendAction(SplashAction.ShowLinkExpiredDialog)
                                } else {
                                    sendAction(SplashAction.ShowUserAuthNotFoundDialog)
                                }
                            }
                        }
                    }
                } else {
                    sendAction(SplashAction.NavigateToNext)
                }
            }
        } else {
            sendAction(SplashAction.NavigateToNext)
        }
    }

    /**
     * These are reducers passed to setState, and each one changes only isDeviceRiskVisible.
     */
    private object ResetLoadingState : (SplashState) -> SplashState {
        override fun invoke(state: SplashState): SplashState =
            state.copy(
                isDeviceRiskVisible = false
            )
    }

    private object SetDeviceRiskDetected : (SplashState) -> SplashState {
        override fun invoke(state: SplashState): SplashState =
            state.copy(
                isDeviceRiskVisible = true
            )
    }

    companion object {}
}
