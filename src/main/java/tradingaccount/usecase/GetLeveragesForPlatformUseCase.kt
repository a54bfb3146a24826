package tradingaccount.usecase

import app.logging.logNonFatal
import app.remote.ApiService
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import trading.product.TradingAccountLeverage

/**
 * Lists leverages for a platform, dropping any entry whose name is null.
 */
class GetLeveragesForPlatformUseCase(
    val apiService: ApiService,
) : UseCase<GetLeveragesForPlatformUseCase.Params, List<TradingAccountLeverage>> {

    override suspend fun invoke(
        params: Params
    ): Result<List<TradingAccountLeverage>> {
        return try {
            val response = apiService.getLeverageTypesForPlatform(
                platformId = params.platformId
            )
            // mapNotNull skips nameless entries rather than failing, so a partial list can still
            // succeed and may be empty.
            val data = response.body()?.mapNotNull {
                TradingAccountLeverage(
                    id = it.id.toString(),
                    name = it.name ?: return@mapNotNull null,
                )
            }
            // Non-success status or null body becomes a non-fatal Error, even when the mapping
            // produced items.
            if (response.isSuccessful && data != null) {
                Result.Success(data)
            } else {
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
        val platformId: Int,
    )
}
