/*
 * Closed set of one-off events for the step-6 registration screen, covering errors, navigation
 * targets, live chat, biometric setup and document links or dialogs. Because the class is sealed,
 * a when over it can be exhaustive without an else branch, and data classes compare by value.
 */
package app.register.leadstep6

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.register.InProgressUser

sealed class NavigationEvent {

    data class ShowError(val e: Exception): NavigationEvent()

    data class ShowErrorAndRetry(val e: Exception): NavigationEvent()

    data class NavigateToLegalDocument(val legalDocument: LegalDocument): NavigationEvent()

    data class NavigateToUrl(val url: String): NavigationEvent()

    data class NavigateToPreviousStep(val user: InProgressUser): NavigationEvent()

    data class NavigateToRiskWarning(val legalEntity: LegalEntity, val riskWarning: String): NavigationEvent()

    data class NavigateToLiveChat(val name: String, val email: String, val liveChatGroupId: String) :
        NavigationEvent()

    data class SetupBiometricLogin(val email: String, val password: String): NavigationEvent()

    /**
     * A data object has exactly one instance and carries no payload, so every send of it is equal
     * to every other.
     */
    data object NavigateToLogin: NavigationEvent()

    data class NavigateToDocumentNotAgreedDialog(val legalDocument: String) : NavigationEvent()
    data class OpenDocumentLink(val url: String):NavigationEvent()

}
