/*
 * Asks a versions endpoint whether this app build must be updated, falling back across the
 * configured API hosts. invoke returns false while offline. Otherwise it starts at the host index
 * held in hostService and advances that shared index after each failed host. isUpdateRequired
 * builds the URL and always sends a fixed platform and version.
 */
package app.usecase2

import android.net.ConnectivityManager
import app.config.BuildConfig
import app.remote.PaymentProviderVersionsApi
import app.remote.isInternetConnected
import com.bravenor.common.exception.ApiErrorException
import session.CounterHolder

class IsUpdateRequiredUseCase(
    private val apiService: PaymentProviderVersionsApi,
    private val connectivityManager: ConnectivityManager,
    private val hostService: CounterHolder,
) {
    companion object;

    suspend operator fun invoke(): Boolean {
        if (!connectivityManager.isInternetConnected()) {
            return false
        }
        // A null entry at the current index skips every request, and invoke returns false.
        var apiHost: String? = BuildConfig.API_HOSTS[hostService.value]
        while (apiHost != null) {
            try {
                // Any exception, including the ApiErrorException below, moves on one index. For
                // example, failures at 0, 1 and 2 end with null and false, and the index stays at
                // 2 for later calls.
                return isUpdateRequired(apiHost)
            } catch (exception: Exception) {
                // Move on to the next host until the last index has been tried
                apiHost = if (hostService.value == 2) null else BuildConfig.API_HOSTS[++hostService.value]
            }
        }
        return false
    }

    private suspend fun isUpdateRequired(apiHost: String): Boolean {
        val endpoint = "https://$apiHost/mapi/_versions"
        val response = apiService.getPaymentProviderVersions(
            url = endpoint,
            platform = "android",
            version = "1.21.1",
        )
        val body = response.body()
        // Only a response that is both unsuccessful and bodyless throws, so an error status that
        // carries a body is read like a success.
        if (!response.isSuccessful && body == null) {
            throw ApiErrorException("IsUpdateRequiredUseCase", response)
        }
        // A missing body or a null flag counts as no update required.
        return body?.updateRequired == true
    }
}
