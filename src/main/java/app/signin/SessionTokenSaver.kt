/*
 * Records a new session by setting the analytics user id to the session id, clearing the lucky
 * draw checked flag, and then publishing the token to the shared state flow.
 */
package app.signin

import android.content.SharedPreferences
import app.database.migration.setLuckyDrawChecked
import token.AccessToken
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.flow.MutableStateFlow

class SessionTokenSaver internal constructor(
        private val tokenDao: MutableStateFlow<AccessToken?>,
        private val preferences: SharedPreferences,
        private val analytics: FirebaseAnalytics
) {
    data class Params(
        val refreshToken: String,
        val accessToken: String,
        val sessionId: String
    )

    fun saveSession(params: Params) {
        analytics.setUserId(params.sessionId)
        preferences.setLuckyDrawChecked(false)
        /**
         * AccessToken takes refresh token, session id and access token in that order, which
         * differs from the field order of Params.
         */
        tokenDao.value = AccessToken(params.refreshToken, params.sessionId, params.accessToken)
    }
}
