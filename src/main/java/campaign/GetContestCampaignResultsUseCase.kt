/*
 * Fetches a campaign's contest results for a trading account in at most two remote calls.
 * fetchContestCampaignResults makes a first call without a page size; if its totalResults is above
 * 10 it calls fetchContestCampaignResultsPage, which repeats the request with totalResults as
 * pageSize. Failures and exceptions become Result.Error.
 */
package campaign

import app.campaign.ContestCampaignResult
import app.campaign.toContestCampaignResult
import app.util2.logNonFatal
import app.remote.MobileApi
import app.remote.clientContestResults
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException

class GetContestCampaignResultsUseCase(private val apiService: MobileApi) :
    UseCase<GetContestCampaignResultsUseCase.Params, ContestCampaignResult> {

    override suspend operator fun invoke(params: Params): Result<ContestCampaignResult> {
        return fetchContestCampaignResults(params)
    }

    /**
     * Fetches all results at once, using the total number of results as the page size.
     */
    suspend fun fetchContestCampaignResultsPage(
        pageSize: Int,
        tradingAccountName: String,
        campaignId: String
    ): Result<ContestCampaignResult> {
        // This method has no try block; exceptions propagate to the caller, and when called from
        // fetchContestCampaignResults they are caught and logged there.
        val result = apiService.clientContestResults(tradingAccountName, campaignId, pageSize = pageSize)
        val body = result.body()
        // Unlike the first call, a null items list also counts as failure here.
        return if (result.isSuccessful && body != null && body.items != null) {
            Result.Success(body.toContestCampaignResult())
        } else {
            Result.Error(
                ApiErrorException(this.simpleNameOf(), result), false
            )
        }
    }

    suspend fun fetchContestCampaignResults(params: Params): Result<ContestCampaignResult> {
        return try {
            val result = apiService.clientContestResults(params.tradingAccountName, params.campaignId)
            val body = result.body()
            if (result.isSuccessful && body != null) {
                // Example: totalResults 8 returns the first response as is; totalResults 25
                // triggers a second request with pageSize 25.
                if (body.totalResults <= 10) {
                    Result.Success(body.toContestCampaignResult())
                } else fetchContestCampaignResultsPage(
                    body.totalResults, params.tradingAccountName, params.campaignId
                )
            } else {
                Result.Error(
                    ApiErrorException(this.simpleNameOf(), result), false
                )
            }
        } catch (e: Exception) {
            logNonFatal(this.simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    data class Params(val tradingAccountName: String, val campaignId: String)
}
