/*
 * Fetches the authenticator key and stores either its manual token or the error, showing progress
 * while the call runs.
 */
package Vb

import app.usecase2.UseCase

internal suspend fun AuthAppSetupViewModel.getGoogleAuthenticatorKey() {
    setState { copy(isInProgress = true) }
    when (val result = getGoogleAuthKeyUseCase.fetchAuthenticatorKey()) {
        is UseCase.Result.Success -> setState {
            copy(
                isInProgress = false,
                googleAuthenticatorKey = result.output.manualToken
            )
        }
        is UseCase.Result.Error -> setState {
            // On error the previously stored key is kept; only progress and authKeyError change.
            copy(
                isInProgress = false,
                authKeyError = result.exception
            )
        }
    }
}
