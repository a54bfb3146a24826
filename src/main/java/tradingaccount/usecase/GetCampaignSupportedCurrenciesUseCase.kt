package tradingaccount.usecase

import app.logging.logNonFatal
import app.remote.ApiService
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import java.util.Currency

/**
 * Lists currencies allowed for a campaign on a platform; every failure is reported as a non-fatal
 * Error.
 */
class GetCampaignSupportedCurrenciesUseCase(
    val apiService: ApiService,
) : UseCase<GetCampaignSupportedCurrenciesUseCase.Params, List<Currency>> {

    override suspend fun invoke(
        params: Params
    ): Result<List<Currency>> {
        return try {
            val response = apiService.getCampaignCurrencies(
                campaignId = params.campaignId,
                platformTypeId = params.platformTypeId,
            )
            val data = response.body()
            if (response.isSuccessful && data != null) {
                // Currency.getInstance throws on an unknown code; the catch below then turns the
                // whole list into an Error.
                Result.Success(
                    data.map { Currency.getInstance(it) }
                )
            } else {
                // Covers both an unsuccessful status and a successful response with no body.
                Result.Error(
                    exception = ApiErrorException(tag, response),
                    isFatal = false,
                )
            }
        } catch (e: Exception) {
            logNonFatal(tag, e)
            Result.Error(
                exception = e,
                isFatal = false,
            )
        }
    }

    data class Params(
        val campaignId: String,
        val platformTypeId: Int,
    )
}
