/*
 * Exposes the state's API validation error, which stays null until validation fails with
 * ApiErrorException.
 */
package solbeTec

import com.bravenor.common.ApiError

internal object ValidationErrorSelector : (PaTransferStep1State) -> ApiError? {
    override fun invoke(state: PaTransferStep1State): ApiError? = state.validationError
}
