/*
 * Fetches the default wallets for a country and keeps only those whose wallet type id is 1. The
 * kept wallets are converted to DefaultWallet models. Error responses and thrown exceptions both
 * come back as Result.Error, but only exceptions are logged.
 */
package registration2

import app.util2.logNonFatal
import registration.toCurrencyWallets
import app.register.DefaultWallet
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException

class GetDefaultWalletsUseCase(
    private val apiService: MapiApi,
) {

    sealed class Result {
        data class Success(
            val wallets: List<DefaultWallet>,
        ) : Result()

        data class Error(
            val e: Exception,
        ) : Result()
    }

    suspend operator fun invoke(languageCode: String, countryCode: String): Result {
        return try {
            val response = apiService.getDefaultWallets(
                bravenorCompanyId = languageCode,
                countryId = countryCode,
            )

            val body = response.body()

            if (response.isSuccessful && body != null) {
                // The filtered list is copied into an ArrayList before toCurrencyWallets, and if
                // no wallet has type id 1 the conversion receives an empty list.
                Result.Success(
                    wallets = ArrayList(body.filter { it.walletType.id == 1 }).toCurrencyWallets(),
                )
            } else {
                Result.Error(ApiErrorException(TAG, response))
            }
        } catch (e: Exception) {
            // Exceptions from the call or from the conversion are logged as non-fatal under TAG.
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "GetDefaultWalletsUseCase"
    }
}
