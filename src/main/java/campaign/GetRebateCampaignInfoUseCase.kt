/*
 * Fetches one rebate campaign's detail for a trading account and maps it to RebateCampaignInfo,
 * returning every outcome as a Result rather than throwing.
 */
package campaign

import app.campaign.RebateCampaignInfo
import app.campaign.toRebateCampaignInfo
import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException

class GetRebateCampaignInfoUseCase(private val apiService: MobileApi) {
    companion object {
        private const val LOG_TAG = "GetRebateCampaignInfoUseCase"
    }

    sealed class Result {
        data class Success(
            val campaignInfo: RebateCampaignInfo
        ) : Result()

        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(tradingAccountName: String, campaignId: String): Result {
        return try {
            val response = apiService.getClientRebateCampaignDetail(tradingAccountName, campaignId)
            val detailResponse = response.body()
            // Success needs both a successful status and a non-null body; otherwise the response
            // itself is wrapped in ApiErrorException.
            if (response.isSuccessful && detailResponse != null) {
                Result.Success(detailResponse.toRebateCampaignInfo())
            } else {
                val error = ApiErrorException(LOG_TAG, response)
                Result.Error(error)
            }
        } catch (e: Exception) {
            // Exceptions from the request or from the mapping are logged and returned as Error.
            logNonFatal(LOG_TAG, e)
            Result.Error(e)
        }
    }
}
