/*
 * Fetches every campaign in one remote call and wraps the mapped list in a Result, turning failed
 * responses and thrown exceptions into Result.Error with false as second argument.
 */
package campaign

import app.campaign.toCampaigns
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.campaign.Campaign

class GetCampaignsUseCase(private val apiService: MobileApi) : UseCase<Unit, List<Campaign>> {
    override suspend operator fun invoke(params: Unit): Result<List<Campaign>> {
        return fetchCampaigns()
    }

    suspend fun fetchCampaigns(): Result<List<Campaign>> {
        return try {
            val result = apiService.getAllCampaigns()
            val body = result.body()
            // A null body is treated as failure even when the response reports success.
            if (result.isSuccessful && body != null) {
                Result.Success(body.toCampaigns())
            } else Result.Error(
                ApiErrorException(this.simpleNameOf(), result), false
            )
        } catch (e: Exception) {
            logNonFatal(this.simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
