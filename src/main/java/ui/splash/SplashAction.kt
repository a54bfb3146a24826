/*
 * A closed set of one-shot splash outcomes: show one of three dialogs, continue onward, or open a
 * lead-flow step with the data it needs.
 */
package ui.splash

import com.bravenor.domain.model.register.LeadRecordUser

sealed class SplashAction {
    data object NavigateToNext : SplashAction()
    data object ShowUpdateRequiredDialog : SplashAction()
    data object ShowUserAuthNotFoundDialog : SplashAction()
    data object ShowLinkExpiredDialog : SplashAction()
    data class NavigateToLeadStep4(val user: LeadRecordUser) : SplashAction()
    data class NavigateToPhoneVerify(val user: LeadRecordUser, val leadToken: String) :
        SplashAction()

    /**
     * Email verification carries only the lead identifiers and the address, not the full lead
     * user.
     */
    data class NavigateToEmailVerify(
        val leadId: String,
        val leadToken: String,
        val email: String
    ) : SplashAction()
}
