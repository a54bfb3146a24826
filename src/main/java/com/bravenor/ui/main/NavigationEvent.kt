/*
 * One-shot navigation commands that the sign-in view model sends through sendAction. Data objects
 * carry nothing, while data classes carry what the target screen needs.
 */
package com.bravenor.ui.main

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthLoginData
import com.bravenor.ui.DeepLinkData

sealed interface NavigationEvent {

    data class NavigateToWelcome(val riskWarning: String) : NavigationEvent

    /**
     * The reason may be null, and the maintenance observer passes it on as given.
     */
    data class NavigateToMaintenanceMode(val reason: String?) : NavigationEvent

    data object NavigateToRegister : NavigationEvent

    data object NavigateToFuturesInfo : NavigationEvent

    data object NavigateToDashboard : NavigationEvent

    data object NavigateToSelraNex : NavigationEvent

    data object NavigateToBrisaRen : NavigationEvent

    /**
     * The status collectors build this with both flags false and the exception from the failing
     * use case.
     */
    data class NavigateToLogin(
        val error: Exception?,
        val isTokenRefreshFailed: Boolean,
        val isReferral: Boolean,
    ) : NavigationEvent

    data object ShowBiometricLoginPrompt : NavigationEvent

    data object ShowBiometricSetupPrompt : NavigationEvent

    data class NavigateToTwoFactorAuth(val data: TwoFactorAuthLoginData) : NavigationEvent

    data class RestartApp(
        val deepLinkData: DeepLinkData,
    ) : NavigationEvent
}
