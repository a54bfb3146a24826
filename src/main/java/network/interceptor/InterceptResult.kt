/*
 * The outcome of one RetryInterceptor attempt: a final response, an exception, a retryable 5xx, a
 * maintenance 503, or a lost connection or timeout.
 */
package network.interceptor

import com.bravenor.data.remote.NoConnectionException
import okhttp3.Response

sealed class InterceptResult {

    data class Success(val response: Response) : InterceptResult()

    data class Error(val e: Exception) : InterceptResult()

    data class Failure(val response: Response) : InterceptResult()

    data class MaintenanceMode(val response: Response, val reason: String?) : InterceptResult()

    data class Timeout(val e: NoConnectionException) : InterceptResult()
}
