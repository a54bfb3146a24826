/*
 * Asks the mobile API for the currencies open to one wallet type and folds every outcome into the
 * sealed Result, so fetchCurrencies never throws to its caller: a successful reply with a body
 * becomes Success, anything else Error.
 */
package app.ib

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import currency.toCurrencies
import java.util.Currency

class GetBeldeVanAvailableCurrenciesUseCase constructor(private val apiService: MobileApi) {

    suspend fun fetchCurrencies() = try {

        val response = apiService.getOpenWalletCurrencies(IB_WALLET_TYPE)
        val data = response.body()
        // A successful status with a null body is also an Error, carrying the response.
        if (response.isSuccessful && data != null) {
            Result.Success(data.toCurrencies())
        } else {
            Result.Error(
                ApiErrorException(
                    className = TAG,
                    response = response
                )
            )
        }

    } catch (e: Exception) {
        logNonFatal(TAG, e)
        Result.Error(e)
    }

    sealed class Result {
        data class Success(val currencies: List<Currency>) : Result()
        data class Error(val e: Exception) : Result()
    }

    companion object {
        private const val TAG = "GetBeldeVanAvailableCurrenciesUseCase"
        private const val IB_WALLET_TYPE = 10
    }
}
