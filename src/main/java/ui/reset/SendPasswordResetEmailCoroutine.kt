package ui.reset

import app.signin.SendUserPasswordResetEmailUseCase

class SendPasswordResetEmailCoroutine(
    private val viewModel: ResetViewModel
){
    /**
     * Maps each use-case result to a state update and, for every result except the email error, a
     * one-off effect for the screen.
     */
    suspend fun invokeSuspend(){
        when (val result = viewModel.sendUserPasswordResetEmailUseCase(viewModel.email)) {
            is SendUserPasswordResetEmailUseCase.PasswordResetResult.Success -> {
                viewModel.updateState { it.copy(isLoading = false) }
                viewModel.sendEffect(ResetEffect.ResetApiErrorEffect(viewModel.email, viewModel.resetFlowType, viewModel.resetFlowSource))
            }

            is SendUserPasswordResetEmailUseCase.PasswordResetResult.EmailError -> {
                viewModel.updateState {
                    it.copy(isEmailSent = false, apiError = result.apiError)
                }
            }

            is SendUserPasswordResetEmailUseCase.PasswordResetResult.UserLockedError -> {
                viewModel.updateState { it.copy(isLoading = false) }
                // When no support contact is loaded, a fixed fallback address is passed to the
                // support effect.
                viewModel.sendEffect(
                    ResetEffect.ResetSupportEffect(
                        result.apiError,
                        viewModel.supportContactStore.supportContact?.supportEmail ?: "support@broker.example",
                    )
                )
            }

            is SendUserPasswordResetEmailUseCase.PasswordResetResult.Error -> {
                viewModel.updateState { it.copy(isLoading = false) }
                viewModel.sendEffect(ResetEffect.ResetFailureEffect(result.exception))
            }
        }
    }
}
