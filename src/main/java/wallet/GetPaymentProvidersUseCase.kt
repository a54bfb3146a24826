/*
 * Loads the payment providers of a given type for an account in the user's language and wraps them
 * in a sealed Success or Error result.
 */
package wallet

import app.paymentprovider.toPaymentProviders
import app.remote.getPaymentProviderPath
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import app.contract.LocaleProvider
import app.util2.logNonFatal

internal class GetPaymentProvidersUseCase(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider,
) {
    /**
     * operator lets callers invoke the use case as a function, e.g. useCase(type, accountId).
     */
    suspend operator fun invoke(type: PaymentProviderType, accountId: String): Result {
        return try {
            val locale = localeProvider.getLanguage()
            val path = type.getPaymentProviderPath()
            val response = apiService.getWalletPaymentProvider(accountId, locale, path)
            // A null body leaves result null, so even a successful status then returns Error.
            val result = response.body()?.toPaymentProviders()
            if (response.isSuccessful && result != null) {
                Result.Success(items = result)
            } else {
                Result.Error(ApiErrorException("GetPaymentProvidersUseCase", response))
            }
        } catch (e: Exception) {
            // Only thrown exceptions are logged; a failed response is returned as Error without
            // logging.
            logNonFatal("GetPaymentProvidersUseCase", e)
            Result.Error(e)
        }
    }

    companion object {}

    sealed class Result {
        data class Success(
            val items: List<PaymentProvider>,
        ) : Result()

        data class Error(
            val e: Exception,
        ) : Result()
    }
}
