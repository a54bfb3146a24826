/*
 * Attaches the stored access token as a Bearer header to each request. When the server answers
 * 401, it runs one shared token refresh on a background thread and resends the request once, using
 * whatever token the refresh left in the state flow. Concurrent 401s share the same RefreshThread,
 * which is created under the instance lock. Each caller joins that thread, and the first caller to
 * return clears the field. If no token is stored, nothing is sent and a synthetic 401
 * "TokenValueNull" response is returned.
 */
package network.interceptor

import android.content.SharedPreferences
import app.remote.MapiApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravenor.data.local.AppDatabase
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import token.AccessToken

/**
 * Checks if there is token stored and adds as Bearer to requests.
 * On a 401 response the token is refreshed and the request is sent again with the new token.
 */
class AuthorizationInterceptor(
    private val unauthorizedApiService: MapiApi,
    private val tokenDao: MutableStateFlow<AccessToken?>,
    private val preferences: SharedPreferences,
    private val appDatabase: AppDatabase,
    private val analytics: FirebaseAnalytics
) : Interceptor {

    /**
     * Shared by all concurrent calls and guarded by synchronized(this), so at most one refresh
     * runs at a time.
     */
    private var refreshThread: RefreshThread? = null

    override fun intercept(chain: Interceptor.Chain): Response {
        tokenDao.value?.also { tokenData ->
            val requestWithToken = chain.request().newBuilder().apply {
                // A token whose access token is null sends no Authorization header rather than
                // "Bearer null".
                tokenData.accessToken?.let { header("Authorization", "Bearer $it") } ?: removeHeader("Authorization")
            }.build()

            val proceed = chain.proceed(requestWithToken)

            if (proceed.code == 401) {
                // Reuses a running refresh if there is one; otherwise it starts and records a new
                // one, so two parallel 401s cannot start two refreshes.
                val thread = synchronized(this) {
                    refreshThread ?: RefreshThread(
                        TokenRefreshTask(
                            unauthorizedApiService,
                            tokenData,
                            tokenDao,
                            preferences,
                            analytics,
                            appDatabase
                        )
                    ).apply { start() }.also { refreshThread = it }
                }
                // Blocks the calling OkHttp thread until the refresh has finished, whether it
                // succeeded or cleared the token.
                thread.join()

                // The identity check keeps a newer refresh, started after this one ended, from
                // being cleared.
                synchronized(this) { if (refreshThread === thread) refreshThread = null }

                // If the refresh set the token to null, the first 401 response is returned as is.
                tokenDao.value?.also { newTokenData ->
                    proceed.close()

                    val requestWithPayments = requestWithToken.newBuilder().apply {
                        newTokenData.accessToken?.let { header("Authorization", "Bearer $it") } ?: removeHeader("Authorization")
                    }.build()

                    // Retried only once; a second 401 goes back to the caller unchanged.
                    return chain.proceed(requestWithPayments)
                }
            }

            return proceed
        } ?: return Response.Builder()
            .request(chain.request())
            .code(401)
            .protocol(Protocol.HTTP_1_1)
            .message("TokenValueNull")
            .body("".toResponseBody())
            .build()
    }

    companion object {}
}
