/*
 * Starts verification of a stored phone number for a given workflow through the mobile API. It
 * returns either a Started verification stamped with the local clock or an Error, and it never
 * throws.
 */
package phone

import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.phoneverification.StartUserPhoneVerificationRequest
import com.bravenor.domain.model.user.UserPhoneNumber
import java.time.Instant

class StartUserPhoneVerificationUseCase(
    private val apiService: MobileApi
) : UseCase<StartUserPhoneVerificationUseCase.Params, UserPhoneNumber.Verification.Started> {
    data class Params(
        val phoneNumberId: String,
        val workFlowId: String
    )

    override suspend fun invoke(param: Params): Result<UserPhoneNumber.Verification.Started> = try {
        val request = StartUserPhoneVerificationRequest(param.workFlowId)
        val response = apiService.startPhoneVerification(param.phoneNumberId, request)
        /**
         * The body is read before the status check and may be null. A successful response with no
         * body yields an empty verification id, not a failure.
         */
        val responseBody = response.body()
        if (response.raw().isSuccessful) {
            // The start time comes from the device's Instant.now() when the response is handled,
            // not from the response.
            Result.Success(
                UserPhoneNumber.Verification.Started(
                    responseBody?.phoneVerificationId.orEmpty(),
                    Instant.now()
                )
            )
        } else {
            // A failed HTTP status becomes an ApiErrorException named by simpleNameOf() and is not
            // logged.
            Result.Error(ApiErrorException(simpleNameOf(), response), false)
        }
    } catch (e: Exception) {
        // Thrown exceptions are logged as non-fatal under the same name before being returned as
        // Error.
        TaskAwait.logNonFatal(simpleNameOf(), e)
        Result.Error(e, false)
    }
}
