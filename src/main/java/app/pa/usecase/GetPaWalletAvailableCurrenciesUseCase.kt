/*
 * Fetches the currencies that can be opened for the cash wallet type and converts each returned id
 * into a java.util.Currency. Results come back as a sealed success or error value. A rejected
 * response or missing body yields an error, and anything thrown is logged as non-fatal and
 * returned.
 */
package app.pa.usecase

import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import java.util.Currency
import app.util2.logNonFatal

class GetPaWalletAvailableCurrenciesUseCase(
    private val apiService: MobileApi
) {

    suspend fun getAvailableCurrencies(): GetCurrenciesResult {
        try {
            // WALLET_TYPE_CASH is the only wallet type this use case ever asks for.
            val response = apiService.getOpenWalletCurrencies(WALLET_TYPE_CASH)
            val currencies = response.body()
            return if (response.isSuccessful && currencies != null) {
                // Currency.getInstance throws for an id that is not a known currency code. The
                // catch below turns that into an error, so one bad id fails the whole list.
                val mappedCurs = currencies.map { Currency.getInstance(it.id) }
                GetCurrenciesResult.Success(mappedCurs)
            } else {
                GetCurrenciesResult.Error(ApiErrorException("GetPaWalletAvailableCur", response))
            }
        } catch (e: Exception) {
            logNonFatal("GetPaWalletAvailableCur", e)
            return GetCurrenciesResult.Error(e)
        }
    }

    sealed class GetCurrenciesResult {
        data class Success(val currencies: List<Currency>) : GetCurrenciesResult()
        data class Error(val e: Exception) : GetCurrenciesResult()
    }

    companion object {
        private const val WALLET_TYPE_CASH = 100
    }
}
