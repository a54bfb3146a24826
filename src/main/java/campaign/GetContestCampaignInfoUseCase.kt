/*
 * Fetches the contest details of one campaign for a trading account and returns them as a Result;
 * invoke just delegates to fetchContestCampaignInfo. Failed responses, null bodies and thrown
 * exceptions all end as Result.Error, and only exceptions are logged.
 */
package campaign

import app.campaign.ContestCampaignInfo
import app.campaign.toContestCampaignInfo
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException

class GetContestCampaignInfoUseCase(private val apiService: MobileApi) :
    UseCase<GetContestCampaignInfoUseCase.Params, ContestCampaignInfo> {
    override suspend operator fun invoke(params: Params): Result<ContestCampaignInfo> {
        return fetchContestCampaignInfo(params)
    }

    suspend fun fetchContestCampaignInfo(params: Params): Result<ContestCampaignInfo> {
        return try {
            val result = apiService.getClientContestCampaignDetail(params.tradingAccountName, params.campaignId)
            // The body is checked for null before the success flag, so a null body and an
            // unsuccessful response with a body yield the same error.
            result.body()?.let {
                if (result.isSuccessful) {
                    Result.Success(it.toContestCampaignInfo())
                } else {
                    Result.Error(
                        ApiErrorException(this.simpleNameOf(), result), false
                    )
                }
            } ?: Result.Error(
                ApiErrorException(this.simpleNameOf(), result), false
            )
        } catch (e: Exception) {
            logNonFatal(this.simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    data class Params(val tradingAccountName: String, val campaignId: String)
}
