/*
 * Events the step-5 view model emits through sendAction for its screen to act on: navigation
 * targets with the data each needs, an error to show, and a request to set up biometric login.
 */
package register.lead.step5

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.register.InProgressUser

sealed class LeadStep5Event {
    data class NavigateToNextStep(val user: InProgressUser) : LeadStep5Event()
    data class NavigateToPreviousStep(val user: InProgressUser) : LeadStep5Event()
    data class NavigateToRiskWarning(val legalEntity: LegalEntity, val riskWarning: String) : LeadStep5Event()
    data class NavigateToLiveChat(val name: String, val email: String, val liveChatGroupId: String) : LeadStep5Event()
    data class ShowError(val e: Exception) : LeadStep5Event()
    data object NavigateToLogin : LeadStep5Event()
    /**
     * Carries the credentials just used to sign in; logUserIn sends it only when biometrics are
     * available.
     */
    data class SetupBiometricLogin(
        val email: String,
        val password: String,
    ) : LeadStep5Event()
}
