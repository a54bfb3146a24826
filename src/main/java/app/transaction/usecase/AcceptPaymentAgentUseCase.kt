/*
 * Calls the endpoint that accepts the payment-agent terms for one id and returns the outcome as
 * Success or Error instead of throwing. A failed response whose error code is ACCEPTED_ERROR still
 * counts as Success. Thrown exceptions are logged as non-fatal.
 */
package app.transaction.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException

class AcceptPaymentAgentUseCase(private val apiService: MobileApi) {

    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(id: String): Result {
        return try {
            val response = apiService.acceptPaymentAgentTerms(id)

            if (response.isSuccessful) {
                Result.Success
            } else {
                val exception = ApiErrorException(TAG, response)
                when (exception.error.code) {
                    ACCEPTED_ERROR -> Result.Success
                    else -> Result.Error(exception)
                }
            }
        } catch (e: Exception) {
            // Only thrown exceptions reach this log, whether from the call or from building
            // ApiErrorException; an error response mapped to Error above is returned without
            // logging.
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "AcceptPaymentAgentUseCase"

        // Error code that is treated as a successful result.
        private const val ACCEPTED_ERROR = "client_payment_agent_already_exists"
    }
}
