/*
 * Fetches the trading platform list from MobileApi and maps the body to TradingPlatform models. A
 * failed status or a missing body becomes an ApiErrorException result, and a thrown Exception is
 * logged and returned as Result.Error.
 */
package tradingaccount.usecase

import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import trading.mapping.mapTradingPlatforms
import trading.product.TradingPlatform

class GetTradingPlatformsByProductIdUseCase(
    private val apiService: MobileApi,
) : UseCase<Unit, List<TradingPlatform>> {

    override suspend fun invoke(params: Unit): Result<List<TradingPlatform>> {
        return try {
            fetchTradingPlatforms()
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e)
        }
    }

    private suspend fun fetchTradingPlatforms(): Result<List<TradingPlatform>> {
        // The request always sends the fixed argument "1", whatever params holds.
        val response = apiService.getPlatformTypes("1")
        return response.body().let {
            // A successful status with a null body is still treated as an error.
            if (response.isSuccessful && it != null) {
                Result.Success(it.mapTradingPlatforms())
            } else {
                Result.Error(
                    ApiErrorException(
                        simpleNameOf(),
                        response
                    )
                )
            }
        }
    }
}
