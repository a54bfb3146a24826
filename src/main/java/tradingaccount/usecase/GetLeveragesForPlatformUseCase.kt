/*
 * Fetches the leverage options for a platform and returns them as TradingAccountLeverage values in
 * the shared UseCase Result. Unsuccessful replies, a missing body and thrown exceptions all become
 * Result.Error.
 */
package tradingaccount.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import trading.product.TradingAccountLeverage

class GetLeveragesForPlatformUseCase(
    val apiService: MobileApi,
) : UseCase<GetLeveragesForPlatformUseCase.Params, List<TradingAccountLeverage>> {

    override suspend fun invoke(
        params: Params
    ): Result<List<TradingAccountLeverage>> {
        return try {
            val response = apiService.getLeverageTypesForPlatform(
                platformTypeId = params.platformId
            )
            // Entries without a name are dropped rather than failing the call, and each numeric id
            // becomes a string; for example, from entries (1, null) and (2, "x") only id "2" is
            // kept.
            val data = response.body()?.mapNotNull {
                TradingAccountLeverage(
                    id = it.id.toString(),
                    name = it.name ?: return@mapNotNull null,
                )
            }
            if (response.isSuccessful && data != null) {
                Result.Success(data)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    data class Params(
        val platformId: Int,
    )
}
