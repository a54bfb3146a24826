package network.interceptor

import android.content.SharedPreferences
import androidx.core.content.edit
import app.remote.MapiApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravenor.common.LegalEntity
import com.bravenor.data.local.AppDatabase
import com.bravenor.data.remote.entity.request.RefreshAccessTokenRequest
import kotlinx.coroutines.flow.MutableStateFlow
import app.util2.logNonFatal
import token.AccessToken

/**
 * Makes the (Refresh Token) API call, then saves the new Tokens.
 * If the call fails the stored token and the database are cleared.
 */
class TokenRefreshTask(
    private val unauthorizedApiService: MapiApi,
    private val token: AccessToken,
    private val tokenDao: MutableStateFlow<AccessToken?>,
    private val preferences: SharedPreferences,
    private val analytics: FirebaseAnalytics,
    private val appDatabase: AppDatabase
) : Runnable {

    /**
     * Runs on RefreshThread while the interceptor waits on join, so tokenDao is settled before run
     * returns.
     */
    override fun run() {
        try {
            val tokenResponse = unauthorizedApiService.refreshAccessToken(
                RefreshAccessTokenRequest(token.refreshToken, token.sessionId)
            ).execute()
            val body = tokenResponse.body()
            @Suppress("BlockingMethodInNonBlockingContext")
            if (tokenResponse.isSuccessful && body != null) {
                // valueOf throws on an unknown legal entity, which lands in the catch below and
                // logs the user out.
                body.bravenorCompany.value.let { LegalEntity.valueOf(it) }
                // Argument order follows the AccessToken constructor: refresh token, session id, then
                // access token.
                tokenDao.value = AccessToken(body.refreshToken, body.sessionId, body.accessToken)
            } else {
                //call didn't succeed, don't know why
                preferences.edit {
                    // Only a completed but rejected refresh sets this flag; the exception path
                    // clears state without it.
                    putBoolean("isLoggedOutBecauseFailure", true)
                }
                // Setting null makes the waiting interceptor return the original 401 rather than
                // retry.
                tokenDao.value = null
                analytics.setUserId(null)
                appDatabase.clearAllTables()
            }
        } catch (e: Exception) {
            logNonFatal("AuthorizationInterceptor", e)
            //call didn't succeed, don't know why
            tokenDao.value = null
            analytics.setUserId(null)
            appDatabase.clearAllTables()
        }
    }
}
