/*
 * Runs the password reset request for the view model's email and turns each result into a state
 * change. Every result except an email error also sends a one-off effect. All state and
 * dependencies live in the view model, which this class only reads and writes through.
 */
package ui.reset

import app.signin.SendUserPasswordResetEmailUseCase

class SendPasswordResetEmailCoroutine(
    private val viewModel: ResetViewModel
){
    suspend fun invokeSuspend(){
        when (val result = viewModel.sendUserPasswordResetEmailUseCase(viewModel.email)) {
            is SendUserPasswordResetEmailUseCase.PasswordResetResult.Success -> {
                viewModel.setState(ResetUiEvent)
                viewModel.sendAction(ResetEffect.ShowSuccess(viewModel.email, viewModel.currentAttempt, viewModel.attemptsLeft))
            }

            is SendUserPasswordResetEmailUseCase.PasswordResetResult.EmailError -> {
                viewModel.setState {
                    // An email error keeps the user on the form. Progress stops and the API error
                    // is shown inline, and no effect is sent.
                    copy(isInProgress = false, emailError = result.apiError)
                }
            }

            is SendUserPasswordResetEmailUseCase.PasswordResetResult.UserLockedError -> {
                viewModel.setState(ResetUiEvent)
                // The support address comes from the wallet contacts when the wallet and its email
                // are present, otherwise from a fixed fallback.
                viewModel.sendAction(
                    ResetEffect.ShowContactSupport(
                        result.apiError,
                        viewModel.supportContactsContainer.wallet?.supportEmail ?: "support@broker.example",
                    )
                )
            }

            is SendUserPasswordResetEmailUseCase.PasswordResetResult.Error -> {
                viewModel.setState(ResetUiEvent)
                viewModel.sendAction(ResetEffect.ShowError(result.e))
            }
        }
    }
}
