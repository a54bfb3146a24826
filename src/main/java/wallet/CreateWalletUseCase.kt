/*
 * Asks the remote API to create a wallet for a currency and wallet type, and maps the outcome to a
 * sealed result: Success, Restricted or Error.
 */
package wallet

import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.CreateWalletRequest
import java.util.Currency
import kotlin.coroutines.cancellation.CancellationException
import app.util2.logNonFatal

internal class CreateWalletUseCase(
    private val apiService: MobileApi,
) {
    /**
     * Never throws except on cancellation: every other failure, including network exceptions,
     * comes back as Error, and only thrown exceptions are logged.
     */
    suspend fun createWallet(currency: Currency, walletTypeId: Int): CreateWalletResult {
        return try {
            // The request carries the Currency's ISO 4217 code, such as "EUR", not the Currency
            // object.
            val request = CreateWalletRequest(currencyCode = currency.currencyCode, walletTypeId = walletTypeId)
            val response = apiService.createWallet(request = request)
            when {
                response.isSuccessful -> {
                    CreateWalletResult.Success
                }
                else -> {
                    val exception = ApiErrorException("CreateWalletUseCase", response)
                    // A non-successful response whose error code matches the restriction constant
                    // becomes Restricted; any other code becomes Error.
                    if (exception.error.code == RESTRICTION_ERROR_CODE) {
                        CreateWalletResult.Restricted
                    } else {
                        CreateWalletResult.Error(exception)
                    }
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates; the generic catch below would
            // otherwise turn it into an Error.
            throw e
        } catch (e: Exception) {
            logNonFatal("CreateWalletUseCase", e)
            CreateWalletResult.Error(e)
        }
    }

    companion object {
        private const val RESTRICTION_ERROR_CODE = "restriction_to_create"
    }

    sealed class CreateWalletResult {
        object Success : CreateWalletResult()
        object Restricted : CreateWalletResult()
        /**
         * Carries either the thrown exception or the ApiErrorException built from a failed
         * response.
         */
        data class Error(val e: Exception) : CreateWalletResult()
    }
}
