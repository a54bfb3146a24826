/*
 * Ends the current session on the server, then wipes local session state whether or not that call
 * succeeded.
 */
package app.signin

import token.AccessToken
import app.biometric.PreferencesCleaner
import app.util2.logNonFatal
import app.database.migration.clearAllTablesSuspend
import app.remote.MobileApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravenor.data.local.AppDatabase
import com.bravenor.data.remote.entity.request.SignOutRequest
import kotlinx.coroutines.flow.MutableStateFlow

class LogoutUseCase(
  private val apiService: MobileApi,
  private val tokenDao: MutableStateFlow<AccessToken?>,
  private val appDatabase: AppDatabase,
  private val analytics: FirebaseAnalytics,
  private val clearBiometricsDataUseCase: PreferencesCleaner
) {
  suspend operator fun invoke() {
    // With no stored token nothing happens: no server call and no local clearing.
    val token = tokenDao.value ?: return
    try {
      apiService.signOut(SignOutRequest(token.sessionId))
    } catch (e: Exception) {
      logNonFatal("LogoutUseCase", e)
    } finally {
      clearBiometricsDataUseCase.clear()
      tokenDao.value = null
      appDatabase.clearAllTablesSuspend()
      analytics.setUserId(null)
    }
  }

  companion object {}
}
