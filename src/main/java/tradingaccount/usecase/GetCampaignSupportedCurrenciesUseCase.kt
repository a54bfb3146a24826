/*
 * Loads the currencies a campaign supports on a platform and wraps them in the shared UseCase
 * Result. Each returned code becomes a java.util.Currency. Success requires a successful status
 * and a body; otherwise the result is Result.Error, and thrown exceptions are also logged as
 * non-fatal.
 */
package tradingaccount.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import java.util.Currency

class GetCampaignSupportedCurrenciesUseCase(
    val apiService: MobileApi,
) : UseCase<GetCampaignSupportedCurrenciesUseCase.Params, List<Currency>> {

    override suspend fun invoke(
        params: Params
    ): Result<List<Currency>> {
        return try {
            val response = apiService.getCampaignCurrencies(
                id = params.campaignId,
                platformTypeId = params.platformTypeId,
            )
            val data = response.body()
            if (response.isSuccessful && data != null) {
                // Currency.getInstance throws on an unrecognised code, so one bad entry turns the
                // whole call into an error.
                Result.Success(
                    data.map { Currency.getInstance(it) }
                )
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    data class Params(
        val campaignId: String,
        val platformTypeId: Int,
    )
}
