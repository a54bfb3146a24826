/*
 * Sends a user-entered code to verify the first use of the authenticator app, always with the
 * AUTH_APP type id. The result goes through the shared UseCase Result type, not a nested sealed
 * interface. A successful response gives Success(Unit). An error reply gives Error wrapping an
 * ApiErrorException and is not logged. A thrown exception is logged as non-fatal and wrapped in
 * Error. Every Error here has isCancelled set to false.
 */
package app.twofactor

import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.twofactorauth.ActivateGoogleAuthenticatorRequest
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class ActivateGoogleAuthenticatorUseCase(
    private val apiService: MobileApi
) : UseCase<ActivateGoogleAuthenticatorUseCase.Params, Unit> {
    companion object {
        const val TAG = "ActivateGoogleAuthenticatorUseCase"
    }

    data class Params(val code: String)

    override suspend operator fun invoke(params: Params): Result<Unit> {
        return try {
            val response = apiService.verifyGoogleAuthenticatorFirstUse(
                request = ActivateGoogleAuthenticatorRequest(
                    typeId = TwoFactorAuthMethod.AUTH_APP.id,
                    code = params.code,
                )
            )
            if (response.isSuccessful) {
                Result.Success(Unit)
            } else {
                Result.Error(ApiErrorException(TAG, response), isCancelled = false)
            }
        } catch (e: Exception) {
            logNonFatal(tag = TAG, e)
            Result.Error(exception = e, isCancelled = false)
        }
    }
}
