/*
 * Fetches the trading account types for a platform and reports them as a local sealed Result
 * instead of throwing. A reply counts as success only when it has both a successful status and a
 * body. Any other reply, or a thrown exception, becomes Result.Error.
 */
package tradingaccount.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import trading.product.TradingAccountType

class GetAccountTypesUseCase(
    val apiService: MobileApi,
) {

    suspend operator fun invoke(
        jwtToken: String,
        platformTypeId: Int,
    ): Result {
        return try {
            val response = apiService.getTradingAccountTypes(
                id = platformTypeId.toString(),
                currencyId = jwtToken,
                accountGroupTypeId = "2",
            )
            // A null body yields null here, so the check below reports an error instead of an
            // empty list.
            val productsResponse = response.body()?.map {
                TradingAccountType(
                    id = it.id,
                    name = it.name
                )
            }
            if (response.isSuccessful && productsResponse != null) {
                Result.Success(productsResponse)
            } else {
                Result.Error(ApiErrorException("GetAccountTypesUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("GetAccountTypesUseCase", e)
            Result.Error(e)
        }
    }

    sealed class Result {
        data class Success(val types: List<TradingAccountType>) : Result()
        data class Error(val exception: Exception) : Result()
    }

    companion object {}
}
