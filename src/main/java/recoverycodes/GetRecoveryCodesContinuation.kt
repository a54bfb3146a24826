/*
 * Loads recovery codes through the use case. The progress flag is set before the call and cleared
 * on either outcome. On success the list is stored both on the view model property and in state.
 * On failure the result goes to GetRecoveryCodesError.
 */
package recoverycodes

import auth.twofactor.RecoveryCode
import twofactorusecase.GetRecoveryCodesUseCase
import app.usecase2.UseCase

@Suppress("UNCHECKED_CAST")
suspend fun RecoveryCodesViewModel.getRecoveryCodes(fetchFromNetwork: Boolean, isRegenerate: Boolean = false) {
    setState(GetRecoveryCodesLoading)

    val params = GetRecoveryCodesUseCase.Params(fetchFromNetwork = fetchFromNetwork, isRegenerate = isRegenerate)

    when (val result = getRecoveryCodesUseCase(params)) {
        is UseCase.Result.Success<*> -> {
            val recoveryCodes: List<RecoveryCode> = result.output as List<RecoveryCode>
            this.recoveryCodes = recoveryCodes
            setState { copy(isInProgress = false, recoveryCodes = recoveryCodes) }
        }

        is UseCase.Result.Error -> setState(GetRecoveryCodesError(error = result))
    }
}
