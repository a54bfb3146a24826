/*
 * Sends a redeem request for the given batch id and reports Success only for a successful HTTP
 * response with a non-null body. Otherwise it returns Error, wrapping an ApiErrorException built
 * from the response or, after logging, the caught exception.
 */
package app.ib

import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.RedeemIbRewardRequest
import app.util2.logNonFatal

class RedeemIbRewardUseCase(
    val apiService: MobileApi,
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(batchId: String): Result {
        return try {
            // The batch id goes into the request's rewardId field.
            val body = RedeemIbRewardRequest(rewardId = batchId)

            val response = apiService.redeemIbReward(body)

            if (response.raw().isSuccessful && response.body() != null) {
                Result.Success
            } else {
                Result.Error(ApiErrorException(TAG, response))
            }
        } catch (e: Exception) {
            logNonFatal(TAG, e)

            Result.Error(e)
        }
    }

    companion object {

        private const val TAG = "RedeemIbRewardUseCase"
    }
}
