/*
 * Loads trading account types for a platform type and currency from MobileApi, turning each
 * returned item into a TradingAccountType built from its id and name.
 */
package app.demoaccount

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import trading.product.TradingAccountType

class DemoAccountTypesUseCase(private val apiService: MobileApi) :
    UseCase<DemoAccountTypesUseCase.Params, List<TradingAccountType>> {

    data class Params(val platformType: String, val currency: String)

    override suspend operator fun invoke(param: Params): Result<List<TradingAccountType>> {
        return try {
            // PLATFORM_ID is always sent as the third argument, whatever the Params hold.
            val response = apiService.getTradingAccountTypes(param.platformType, param.currency, PLATFORM_ID)
            // Mapping runs before the status check; a null body leaves data null, so even a 2xx
            // reply without a body yields Error.
            val data = response.body()?.map {
                TradingAccountType(it.id, it.name)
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

    companion object {
        const val PLATFORM_ID = "1"
    }
}
