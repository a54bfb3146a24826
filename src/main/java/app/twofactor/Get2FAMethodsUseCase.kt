/*
 * Builds the list of two-factor methods shown for the user. It fetches every available provider
 * type and the user's saved settings through two injected use cases, then joins them by id. The
 * two calls run one after the other, and the second always runs, even if the first failed. A
 * failure in either one becomes an Error with isCancelled false, and an error from the types call
 * wins if both fail. Exceptions thrown during the fetch or the join are logged and returned as
 * Error as well.
 */
package app.twofactor

import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import auth.twofactor.TwoFactorAuthMethodInfo
import auth.twofactor.TwoFactorAuthProviderType
import auth.twofactor.TwoFactorAuthUserSettings

class Get2FAMethodsUseCase(
        private val get2FATypesUseCase: GetTwoFATypesUseCase,
        private val get2FAUserSettingsUseCase: Get2FAUserSettingsUseCase,
    ) : UseCase<Unit, List<TwoFactorAuthMethodInfo>> {
    companion object {
        // Pairs each provider type with the user's setting for it; types without a setting stay inactive.
        private fun combine(
            types: List<TwoFactorAuthProviderType>,
            settings: List<TwoFactorAuthUserSettings>,
        ): Result<List<TwoFactorAuthMethodInfo>> {
            // associateBy keeps the last setting for a repeated id. Settings whose id matches no
            // type are dropped.
            val settingsById: Map<Int, TwoFactorAuthUserSettings> =
                settings.associateBy { it.id }
            // Output order follows types. For example, types with ids 1 and 2 plus one setting {id
            // 2, medium "x", activated true} give [(1, "", false), (2, "x", true)].
            return Result.Success(
                output = types
                    .map { type -> type to settingsById[type.id] }
                    .map { (type, setting) ->
                        TwoFactorAuthMethodInfo(
                            id = type.id,
                            authMedium = setting?.authMedium ?: "",
                            isActivated = setting?.isActivated ?: false
                        )
                    }
            )
        }
    }

    override suspend operator fun invoke(input: Unit): Result<List<TwoFactorAuthMethodInfo>> {
        return try {
            val result1: Result<List<TwoFactorAuthProviderType>> =
                get2FATypesUseCase.invoke(Unit)

            // This call is made before result1 is checked.
            val result2: Result<List<TwoFactorAuthUserSettings>> =
                get2FAUserSettingsUseCase.invoke(Unit)

            when (result1) {
                is Result.Success -> {
                    when (result2) {
                        is Result.Success -> {
                            combine(
                                types = result1.output,
                                settings = result2.output
                            )
                        }
                        is Result.Error -> {
                            Result.Error(
                                exception = result2.exception,
                                isCancelled = false
                            )
                        }
                    }
                }
                is Result.Error -> {
                    Result.Error(
                        exception = result1.exception,
                        isCancelled = false
                    )
                }
            }
        } catch (e: Exception) {
            // The log tag comes from this instance through UseCaseUtils.simpleNameOf, not from a
            // TAG constant.
            logNonFatal(tag = UseCase.UseCaseUtils.simpleNameOf(useCase = this), e)
            Result.Error(exception = e, isCancelled = false)
        }
    }
}
