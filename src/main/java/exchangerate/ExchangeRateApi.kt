/*
 * Calls the exchange-rate endpoint and wraps the outcome in a sealed result: a parsed ExchangeRate
 * on success, otherwise an Error holding either an ApiErrorException built from the response or
 * the exception that was caught.
 */
package exchangerate

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.transfer.ExchangeRate
import java.math.BigDecimal
import java.util.Currency
import kotlin.coroutines.cancellation.CancellationException

/**
 * Fetches the latest rate between two currencies from the backend.
 */
class ExchangeRateApi(
    private val apiService: MobileApi,
) {

    sealed class ExchangeRateResult {
        data class Success(val output: ExchangeRate) : ExchangeRateResult()
        data class Error(val exception: Exception) : ExchangeRateResult()
    }

    /**
     * Failures, thrown or answered by the server, come back as Error; only cancellation is rethrown.
     */
    suspend operator fun invoke(baseCurrency: String, quoteCurrency: String): ExchangeRateResult {
        return try {
            val response = apiService.getExchangeRate(baseCurrency, quoteCurrency)
            val body = response.body()
            // Both a success status and a body are needed; a successful status with a null body
            // also goes to the error branch.
            if (response.isSuccessful && body != null) {
                ExchangeRateResult.Success(
                    ExchangeRate(
                        baseCurrency = Currency.getInstance(body.baseCurrency),
                        quoteCurrency = Currency.getInstance(body.quoteCurrency),
                        rate = BigDecimal(body.rate),
                    )
                )
            } else {
                ExchangeRateResult.Error(ApiErrorException(javaClass.simpleName, response))
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine is not reported as a failed
            // fetch.
            throw e
        } catch (e: Exception) {
            // Only thrown exceptions are logged; a non-success response becomes an Error without a
            // log call.
            logNonFatal(javaClass.simpleName, e)
            ExchangeRateResult.Error(e)
        }
    }
}
