/*
 * One-shot events that the view model sends for the fragment to act on; the sealed hierarchy lets
 * the handler's when give each subclass its own branch without an else.
 */
package emailverify

import com.bravenor.domain.model.register.LeadRecordUser

sealed class EmailVerifyAction {
    object ShowChangeEmail : EmailVerifyAction()
    data class NavigateToPhoneVerify(val user: LeadRecordUser) : EmailVerifyAction()
    object EmailNotVerified : EmailVerifyAction()
    object EmailResent : EmailVerifyAction()
    object ShowCancelRegistration : EmailVerifyAction()
    data class NavigateToPreviousStep(val lead: LeadRecordUser) : EmailVerifyAction()
    data class ShowError(val e: Exception) : EmailVerifyAction()
    data class NavigateToNextStep(val user: LeadRecordUser) : EmailVerifyAction()
}
