/*
 * Resends the verification email to the view model's current email address. It marks the state as
 * in progress, calls the resend use case, sends either an email-sent or an error action, and then
 * hides loading.
 */
package register.lead.step3

import registration2.ResendLeadVerificationEmailByEmailUseCase.ResendResult

/**
 * Resends the lead verification email
 */
internal class ResendEmailCoroutine(private val viewModel: LeadStep3ViewModel) {
    suspend operator fun invoke() {
        viewModel.setState {
            copy(
                isInProgress = true,
            )
        }

        // The e-mail is read when the coroutine runs.
        val currentName = viewModel.email
        val result = viewModel.resendLeadVerificationEmailByEmailUseCase(currentName)

        when (result) {
            is ResendResult.Success -> {
                viewModel.sendAction(LeadStep3Navigation.ShowEmailSent)
            }
            is ResendResult.Error -> {
                viewModel.sendAction(LeadStep3Navigation.ShowError(result.e))
            }
        }

        // Runs after both result branches, but a use case that throws would skip it.
        viewModel.hideLoading()
    }
}
