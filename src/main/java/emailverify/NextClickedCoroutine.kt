/*
 * Checks the lead's verification status after Next and chooses where to go. The busy flag is set
 * first and is cleared only when the user stays, on an unverified email or an error.
 */
package emailverify

import registration2.GetLeadRecordUserUseCase

suspend fun EmailVerifyViewModel.nextClickedCoroutine(email: String, token: String) {
    setState(SetInProgress)
    when (val leadResult = getLeadRecordUserUseCase(email, token)) {
        is GetLeadRecordUserUseCase.LeadRecordUserResult.Success -> {
            // For example, a verified email with phone verification required goes to phone verify,
            // and a verified email without it goes to the next step.
            if (leadResult.user.isEmailVerified) {
                if (leadResult.user.isPhoneVerificationRequired) {
                    sendAction(EmailVerifyAction.NavigateToPhoneVerify(leadResult.user))
                } else {
                    sendAction(EmailVerifyAction.NavigateToNextStep(leadResult.user))
                }
            } else {
                sendAction(EmailVerifyAction.EmailNotVerified)
                setState(ClearInProgress)
            }
        }

        is GetLeadRecordUserUseCase.LeadRecordUserResult.Error -> {
            sendAction(EmailVerifyAction.ShowError(leadResult.e))
            setState(ClearInProgress)
        }
    }
}
