package app.signin

import app.auth.AccessToken
import app.database.migration.clearAllTablesSuspend
import app.remote.BravenorApi
import com.google.firebase.analytics.FirebaseAnalytics
import com.bravenor.data.local.AppDatabase
import com.bravenor.data.remote.entity.request.SignOutRequest
import kotlinx.coroutines.flow.MutableStateFlow

class LogoutUseCase(
  private val apiService: BravenorApi,
  private val tokenDao: MutableStateFlow<AccessToken?>,
  private val appDatabase: AppDatabase,
  private val analytics: FirebaseAnalytics,
  private val clearBiometricsDataUseCase: ClearBiometricsDataUseCase
) {
  suspend operator fun invoke() {
    // With no stored token nothing runs, so local data is neither cleared nor sent to the server.
    val token = tokenDao.value ?: return
    try {
      apiService.signOut(SignOutRequest(token.refreshToken))
    } catch (e: Exception) {
      nonFatal("LogoutUseCase", e)
    } finally {
      clearBiometricsDataUseCase()
      tokenDao.value = null
      appDatabase.clearAllTablesSuspend()
      analytics.a(null)
    }
  }

  companion object
}
