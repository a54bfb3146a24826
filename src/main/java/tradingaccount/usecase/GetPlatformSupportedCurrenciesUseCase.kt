/*
 * Loads the currencies a trading account can use on a platform and returns them in the shared
 * UseCase Result. Each returned item's id is mapped to a java.util.Currency. Failed replies and
 * exceptions become Result.Error.
 */
package tradingaccount.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import java.util.Currency

class GetPlatformSupportedCurrenciesUseCase(
    val apiService: MobileApi,
) : UseCase<GetPlatformSupportedCurrenciesUseCase.Params, List<Currency>> {

    override suspend fun invoke(
        params: Params
    ): Result<List<Currency>> {
        return try {
            val response = apiService.getTradingAccountCurrencies(
                platformTypeId = params.platformTypeId,
            )
            // An id that is not a known currency code throws here, and the catch below turns the
            // whole call into an error.
            val data = response.body()?.map {
                Currency.getInstance(it.id)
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
        val platformTypeId: Int,
    )
}
