/*
 * Sends each request up to four times, sleeping for the matching entry of delays before each
 * attempt. Each attempt is classified as an InterceptResult. A response below 500, a maintenance
 * 503 or a timeout ends the loop, while other 5xx responses and other exceptions are retried.
 * Before each new attempt, the response held from the previous one is closed. At the end the last
 * result's response is returned or its exception is thrown.
 */
package network.interceptor

import android.os.SystemClock
import com.bravenor.data.remote.NoConnectionException
import network.interceptor.InterceptResult.Error
import network.interceptor.InterceptResult.Failure
import network.interceptor.InterceptResult.MaintenanceMode
import network.interceptor.InterceptResult.Success
import network.interceptor.InterceptResult.Timeout
import okhttp3.Interceptor
import okhttp3.Response
import java.net.SocketTimeoutException

/**
 * An interceptor that tries to send requests to the backend and if fails retries with time delays.
 * We try up to 4 times, the first two without delay and the rest after 1s and 10s.
 */
class RetryInterceptor : Interceptor {

    private val delays = listOf(0L, 0L, 1000L, 10000L)

    override fun intercept(chain: Interceptor.Chain): Response {
        var result: InterceptResult? = null
        for (delay in delays) {
            // Closing the previous response releases its connection before the chain is called
            // again.
            when (result) {
                is Success -> result.response.close()
                is Failure -> result.response.close()
                else -> { /* No need to close */
                }
            }
            // In the worst case the attempts are separated by 0, 1 s and 10 s of sleep, 11 s in
            // total.
            SystemClock.sleep(delay)

            result = try {
                val proceed = chain.proceed(chain.request())
                // Example: a 502 becomes Failure and is retried; a 503 with X-Maintenance becomes
                // MaintenanceMode and stops the loop.
                if (proceed.code >= 500) proceed.toResult()
                else Success(proceed)
            } catch (e: SocketTimeoutException) {
                // Timeouts and lost connections both become Timeout, which stops retrying.
                Timeout(NoConnectionException(e))
            } catch (e: NoConnectionException) {
                Timeout(NoConnectionException(e))
            } catch (e: Exception) {
                Error(e)
            }

            when (result) {
                is Success, is Timeout, is MaintenanceMode -> break
                else -> { /* Do nothing */
                }
            }
        }
        // The else branch is reached only if delays were empty and no attempt ran.
        return when (result) {
            is Success -> result.response
            is Failure -> result.response
            is MaintenanceMode -> result.response
            is Error -> throw result.e
            is Timeout -> throw result.e
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Reuses MaintenanceInterceptor's parser, so only a 503 with the header counts as maintenance;
     * every other 5xx is a Failure.
     */
    private fun Response.toResult(): InterceptResult =
        MaintenanceInterceptor.run {
            parseMaintenanceHeader(this@toResult)?.let { MaintenanceMode(this@toResult, it.reason) } ?: Failure(this@toResult)
        }

    companion object {}
}
