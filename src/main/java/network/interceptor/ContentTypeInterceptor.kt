package network.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * This interceptor modifies current request adding "Content-Type: application/json" to the headers.
 */
class ContentTypeInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any Content-Type already set on the request rather than adding a
        // second one.
        val contentTypeRequest = chain.request().newBuilder()
            .header("Content-Type", "application/json")
            .build()
        return chain.proceed(contentTypeRequest)
    }

    companion object {}
}
