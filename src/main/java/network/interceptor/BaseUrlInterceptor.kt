/*
 * Rewrites only the host of every request, keeping its scheme, path and query. The new host is the
 * entry of HostAddresses.hosts selected by the CounterHolder's current value. The value is read on
 * each call, so changing it redirects later requests.
 */
package network.interceptor

import app.ui.directions.HostAddresses
import session.CounterHolder
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor sets the desired host (server) for requests
 */

class BaseUrlInterceptor(private val hostService: CounterHolder) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val requestBuilder = originalRequest.newBuilder()
        val urlBuilder = originalRequest.url.newBuilder()
        val newUrl = urlBuilder.host(HostAddresses.hosts[hostService.value]).build()
        requestBuilder.url(newUrl)

        return chain.proceed(requestBuilder.build())
    }
}
