/*
 * Reads the server's trading account configuration, which needs no parameters, and exposes it as
 * TradingAccountsConfiguration in the shared UseCase Result. Unsuccessful replies, a missing body
 * or a thrown exception give Result.Error.
 */
package tradingaccount.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import trading.product.TradingAccountsConfiguration

class GetTradingAccountsConfigurationUseCase(
    val apiService: MobileApi,
) : UseCase<Unit, TradingAccountsConfiguration> {

    override suspend fun invoke(params: Unit): Result<TradingAccountsConfiguration> {
        return try {
            val response = apiService.getTradingAccountsConfiguration()
            val data = response.body()
            if (response.isSuccessful && data != null) {
                // Only demoAccountAllowed is taken from the reply into the result.
                Result.Success(
                    TradingAccountsConfiguration(
                        demoAccountAllowed = data.demoAccountAllowed
                    )
                )
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            // Thrown exceptions are logged as non-fatal before being returned as an error.
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}
