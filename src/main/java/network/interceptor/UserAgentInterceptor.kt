package network.interceptor

import android.os.Build
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Replaces any User-Agent header on every request with the string given at construction, then
 * passes the request on.
 */
class UserAgentInterceptor(private val userAgent: String) : Interceptor {

    private companion object {
        private val osVersion: String = Build.VERSION.RELEASE
        private val deviceModel: String = Build.MODEL
        private val deviceManufacturer: String = Build.MANUFACTURER
    }

    override fun intercept(chain: Interceptor.Chain): Response = chain.request().newBuilder()
        .header("User-Agent", userAgent)
        .build()
        .let(chain::proceed)
}
