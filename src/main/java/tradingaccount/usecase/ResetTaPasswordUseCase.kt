/*
 * Asks the API to reset the password of the trading account with the given id and maps the result
 * to Success or Error. An unsuccessful response becomes an Error without logging, while any thrown
 * exception is logged as non-fatal before being wrapped.
 */
package tradingaccount.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.tradingaccount.ResetTaPasswordRequest

class ResetTaPasswordUseCase(
    private val apiService: MobileApi,
) {

    sealed class Result {
        object Success : Result()
        data class Error(val exception: Exception) : Result()
    }

    suspend operator fun invoke(tradingAccountId: String): Result {
        return try {
            val response =
                apiService.resetTradingAccountPassword(ResetTaPasswordRequest(tradingAccountId = tradingAccountId))
            // Only the HTTP success flag is checked; the response body is not read.
            if (response.isSuccessful) Result.Success
            else Result.Error(ApiErrorException(TAG, response))
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    private companion object {
        const val TAG: String = "ResetTaPasswordUseCase"
    }
}
