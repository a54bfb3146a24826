package ui.splash

import com.bravenor.domain.model.register.LeadRecordUser

sealed class SplashAction {
    /**
     * Phone verification carries the full user record, whereas email verification only needs the
     * id, token and email.
     */
    class NavigateToPhoneVerify(val user: LeadRecordUser, val leadToken: String): SplashAction()
    class NavigateToEmailVerify(val leadId: String, val leadToken: String, val email: String): SplashAction()
    class NavigateToLeadStep4(val user: LeadRecordUser): SplashAction()
    /**
     * Default destination for every case that does not need a lead-specific screen.
     */
    object NavigateToNext : SplashAction()
    object ShowUpdateRequiredDialog : SplashAction()
    object ShowUserAuthNotFoundDialog : SplashAction()
    object ShowLinkExpiredDialog : SplashAction()
}
