/*
 * Loads the user's two-factor provider settings from MobileApi and maps each provider to its
 * numeric type id and auth medium, wrapped in a Result. invoke only delegates to
 * fetchUserSettings.
 */
package app.twofactor

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import auth.twofactor.TwoFactorAuthUserSettings
import com.bravenor.common.exception.ApiErrorException

class Get2FAUserSettingsUseCase(
    private val apiService: MobileApi,
) : UseCase<Unit, List<TwoFactorAuthUserSettings>> {

    override suspend operator fun invoke(input: Unit): Result<List<TwoFactorAuthUserSettings>> {
        return fetchUserSettings()
    }

    suspend fun fetchUserSettings(): Result<List<TwoFactorAuthUserSettings>> {
        return try {
            val response = apiService.get2faProviders()
            val providers = response.body()
            // A failed status or a missing body becomes an ApiErrorException that carries the
            // response.
            if (!response.isSuccessful || providers == null) {
                return Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
            val userSettings = providers.map {
                TwoFactorAuthUserSettings(it.type.id.toInt(), it.authMedium)
            }
            Result.Success(userSettings)
        } catch (ex: Exception) {
            // Exceptions from the call or the mapping are logged as non-fatal and returned as an
            // Error instead of being thrown.
            logNonFatal(simpleNameOf(), ex)
            Result.Error(ex, false)
        }
    }
}
