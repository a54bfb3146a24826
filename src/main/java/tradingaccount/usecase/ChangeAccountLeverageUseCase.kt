/*
 * Sends a new leverage for one trading account to the remote API and folds the outcome into
 * Success or Error. The leverage string is parsed with toInt, so non-numeric text throws
 * NumberFormatException, which is caught, logged as non-fatal and returned as Error.
 */
package tradingaccount.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.tradingaccount.ChangeAccountLeverageRequest
import trading.product.TradingAccount
import kotlin.coroutines.cancellation.CancellationException

class ChangeAccountLeverageUseCase(
    private val apiService: MobileApi,
) {

    sealed class Result {
        data object Success : Result()
        data class Error(val exception: Exception) : Result()
    }

    suspend operator fun invoke(tradingAccount: TradingAccount, leverage: String): Result {
        return try {
            val response = apiService.changeAccountLeverage(
                id = tradingAccount.id,
                request = ChangeAccountLeverageRequest(
                    leverageTypeId = leverage.toInt(),
                ),
            )
            // An unsuccessful HTTP response is wrapped in an Error without being logged; only
            // thrown exceptions reach the logger.
            if (response.isSuccessful) Result.Success
            else Result.Error(ApiErrorException(TAG, response))
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so without this rethrow the next catch
            // would turn a coroutine cancellation into an Error result.
            throw e
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    private companion object {
        const val TAG = "ChangeAccountLeverageUseCase"
    }
}
