/*
 * Resends the verification email, reports success or error as an action, then clears the busy flag
 * after either outcome.
 */
package emailverify

import registration2.ResendLeadVerificationEmailUseCase

suspend fun EmailVerifyViewModel.resendClickedCoroutine(email: String) {
    setState(SetInProgress)
    when (val result = resendLeadVerificationEmailUseCase(email)) {
        ResendLeadVerificationEmailUseCase.ResendResult.Success -> {
            sendAction(EmailVerifyAction.EmailResent)
        }

        is ResendLeadVerificationEmailUseCase.ResendResult.Error -> {
            sendAction(EmailVerifyAction.ShowError(result.e))
        }
    }
    // Runs after the when, so both branches clear the flag.
    setState(ClearInProgress)
}
