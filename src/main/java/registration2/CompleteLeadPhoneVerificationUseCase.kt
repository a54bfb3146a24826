/*
 * Sends a lead's phone verification code to the remote API and reports the outcome as a Result
 * instead of throwing.
 */
package registration2

import app.remote.MapiApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.phoneverification.CompletePhoneVerificationRequest

class CompleteLeadPhoneVerificationUseCase(
        private val apiService: MapiApi,
) {

    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend fun completeVerification(leadId: String, phoneVerificationId: String, code: String): Result {
        return try {
            val request = CompletePhoneVerificationRequest(code = code)
            val response = apiService.completePhoneVerification(leadId, phoneVerificationId, request)
            // A non-2xx status becomes an Error wrapping an ApiErrorException built from the
            // response.
            if (response.isSuccessful) {
                Result.Success
            } else {
                Result.Error(ApiErrorException(TAG, response))
            }
        } catch (e: Exception) {
            // Any exception from the request or the call is logged as non-fatal and returned as
            // Error rather than rethrown.
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "CompleteLeadPhoneVerificationUseCase"
    }
}
