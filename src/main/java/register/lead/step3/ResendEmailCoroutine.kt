package register.lead.step3

import registration2.ResendResult

/**
 * Resends the lead verification email
 */
internal class ResendEmailCoroutine(private val viewModel: LeadStep3ViewModel) {
    suspend operator fun invoke() {
        // Errors left over from an earlier attempt are cleared before the request starts.
        viewModel.setState {
            copy(
                isLoading = true,
                errorMessage = null,
                emailNotVerifiedError = false,
            )
        }

        // The name is read when the coroutine runs.
        val currentName = viewModel.currentName
        val result = viewModel.resendLeadVerificationEmailUseCase(currentName)

        when (result) {
            is ResendResult.Success -> {
                viewModel.sendAction(LeadStep3Navigation.ShowEmailSent)
            }
            is ResendResult.Error -> {
                viewModel.sendAction(LeadStep3Navigation.ShowError(message = result.message))
            }
        }

        // Loading is hidden after either result, once its action has been sent.
        viewModel.hideLoading()
    }
}
