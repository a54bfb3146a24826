/*
 * Reducer built from a failed use case result: it ends progress and stores the result's exception
 * as the API request error.
 */
package recoverycodes

import app.usecase2.UseCase

class GetRecoveryCodesError(private val error: UseCase.Result.Error<*>) :
    (RecoveryCodesState) -> RecoveryCodesState {

    override fun invoke(state: RecoveryCodesState): RecoveryCodesState {
        return state.copy(isInProgress = false, apiRequestError = error.exception)
    }

}
