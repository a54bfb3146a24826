package app.phonechange

import com.bravenor.domain.model.register.LeadRecordUser

/**
 * One-shot events the phone change screen sends to its fragment, as opposed to the persistent
 * PhoneChangeState.
 */
sealed class PhoneChangeAction {
    /**
     * Show an error message to the user.
     */
    data class ShowError(val e: Exception) : PhoneChangeAction()

    /**
     * Show an error message and a retry button.
     */
    data class ShowErrorAndRetry(val e: Exception) : PhoneChangeAction()

    /**
     * Execute a navigation action between fragments.
     */
    data class NavigateToPhoneVerify(val user: LeadRecordUser) : PhoneChangeAction()
    object NavigateToCountry : PhoneChangeAction()
    data class NavigateToLeadStep4(val leadRecordUser: LeadRecordUser) : PhoneChangeAction()
    /**
     * Carries the visitor details and the group id that the live chat screen is opened with.
     */
    data class NavigateToLiveChat(
        val name: String,
        val email: String,
        val liveChatGroupId: String
    ) : PhoneChangeAction()
}
