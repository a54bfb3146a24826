/*
 * Creates the account for the view model's current user and branches on the result. Success goes
 * to onCreateAccountSuccess. An error is shown, then the flags are reset. Unagreed legal documents
 * reset the flags and send the same user on to the next step.
 */
package register.lead.step5

import registration2.CreateAccountUseCase

suspend fun LeadStep5ViewModel.createProfileAndNavigate() {
    when (val result = createAccountUseCase(user)) {
        is CreateAccountUseCase.CreateAccountResult.Success -> {
            onCreateAccountSuccess()
        }
        is CreateAccountUseCase.CreateAccountResult.Error -> {
            sendAction(LeadStep5Event.ShowError(result.e))
            setState(ResetFlagsLambda)
        }
        is CreateAccountUseCase.CreateAccountResult.LegalDocumentNotAgreed -> {
            // The documents still to agree to are on step 6.
            setState(ResetFlagsLambda)
            sendAction(LeadStep5Event.NavigateToNextStep(user))
        }
    }
}
