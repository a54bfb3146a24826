package Vb

import app.usecase2.UseCase

/**
 * Sets the progress flag before the fetch; both outcomes clear it, so the indicator never stays
 * on.
 */
private suspend fun AuthAppSetupViewModel.getGoogleAuthenticatorKey() {
    setState { it.copy(isInProgress = true) }
    when (val result = getGoogleAuthKeyUseCase.fetchAuthenticatorKey()) {
        is UseCase.Result.Success -> setState {
            it.copy(
                isInProgress = false,
                googleAuthenticatorKey = result.output.manualToken
            )
        }
        is UseCase.Result.Error -> setState {
            it.copy(
                isInProgress = false,
                authKeyError = result.exception
            )
        }
    }
}
