/*
 * Activates the authenticator app with the code typed so far, showing progress during the call and
 * then recording either success or the error.
 */
package Vb

import app.twofactor.ActivateGoogleAuthenticatorUseCase
import app.usecase2.UseCase

internal suspend fun AuthAppSetupViewModel.onContinueClicked() {
    // Progress is set before the suspending call so the UI can show it while waiting.
    setState { copy(isInProgress = true) }
    when (val result =
        activateAuthAppUseCase(ActivateGoogleAuthenticatorUseCase.Params(enteredCode))) {
        is UseCase.Result.Success -> setState {
            copy(
                isInProgress = false,
                isAuthAppSetupSuccessful = true,
            )
        }
        is UseCase.Result.Error -> setState {
            // On failure the Continue button is disabled and the error is stored, while the
            // success flag keeps its previous value.
            copy(
                isInProgress = false,
                isContinueButtonEnabled = false,
                codeError = result.exception
            )
        }
    }
}
