/*
 * Sends a cancel request for one transaction id and returns Success or Error instead of throwing.
 * A non-successful response becomes Error wrapping an ApiErrorException built from that response.
 * Any exception thrown during the call is logged as non-fatal and returned as Error.
 */
package app.transaction.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.CancelTransactionRequest

class CancelTransactionUseCase(private val apiService: MobileApi) {

    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(transactionId: String): Result {
        return try {
            val response = apiService.cancelTransaction(CancelTransactionRequest(transactionId))

            if (response.isSuccessful) {
                Result.Success
            } else {
                Result.Error(ApiErrorException(TAG, response))
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "CancelTransactionUseCase"
    }
}
