/*
 * Asks the API to resend a lead verification email for a lead token and reports the outcome as a
 * ResendResult.
 */
package registration2

import com.bravenor.common.exception.ApiErrorException
import app.util2.logNonFatal
import app.remote.MapiApi

class ResendLeadVerificationEmailUseCase(private val apiService: MapiApi) {

    sealed class ResendResult {
        data object Success : ResendResult()
        data class Error(val e: Exception) : ResendResult()
    }

    suspend operator fun invoke(leadToken: String): ResendResult {
        return try {
            val result = apiService.resendLeadEmail(leadToken)
            if (result.isSuccessful) {
                ResendResult.Success
            } else {
                // A response that is not successful becomes an ApiErrorException built from that
                // response, without logging.
                ResendResult.Error(
                    ApiErrorException(
                        TAG,
                        result
                    )
                )
            }
        } catch (e: Exception) {
            // A thrown exception is logged as non-fatal and returned inside Error rather than
            // rethrown.
            logNonFatal(TAG, e)
            ResendResult.Error(e)
        }
    }

    private companion object {
        private const val TAG = "ResendLeadVerificationEmailUseCase"
    }
}
