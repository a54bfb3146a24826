package app.ib

import app.remote.ApiService
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import currency.toCurrencies
import java.util.Currency

class GetBeldeVanAvailableCurrenciesUseCase constructor(private val apiService: ApiService) {

    suspend fun fetchCurrencies() = try {

        // Currencies are requested for wallet type 10 only, the IB wallet type.
        val response = apiService.getWalletTypeCurrencies(IB_WALLET_TYPE)
        // A success status without a body is reported as an API error rather than as an empty
        // list.
        if (response.status.isSuccessful && response.data != null) {
            Result.Success(response.data.toCurrencies())
        } else {
            Result.Error(
                ApiErrorException(
                    tag = TAG,
                    errorResponse = response
                )
            )
        }

    } catch (e: Exception) {
        // Failures are logged and wrapped in Error, so callers never see the exception thrown.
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
