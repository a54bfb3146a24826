package tradingaccount.usecase

import app.logging.logNonFatal
import app.remote.ApiService
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import trading.product.TradingAccountsConfiguration

/**
 * Takes no input and returns the accounts configuration, reporting any failure as a non-fatal
 * Error.
 */
class GetTradingAccountsConfigurationUseCase(
    val apiService: ApiService,
) : UseCase<Unit, TradingAccountsConfiguration> {

    override suspend fun invoke(params: Unit): Result<TradingAccountsConfiguration> {
        return try {
            val response = apiService.getTradingAccountsConfiguration()
            val data = response.body()
            if (response.isSuccessful && data != null) {
                // Only accountsCountLimit is copied from the response; any other fields in the
                // body are not carried over.
                Result.Success(
                    TradingAccountsConfiguration(
                        accountsCountLimit = data.accountsCountLimit
                    )
                )
            } else {
                // Reached on a failed status or a successful response with no body.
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
}
