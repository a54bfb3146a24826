/*
 * Returns the two-factor provider types. The list is fetched from MobileApi once and cached in the
 * shared NotificationListHolder, so later calls skip the network. invoke delegates to fetchTypes.
 * API failures and thrown exceptions come back as Result.Error.
 */
package app.twofactor

import app.account.state.NotificationListHolder
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import auth.twofactor.TwoFactorAuthProviderType
import com.bravenor.common.exception.ApiErrorException

class GetTwoFATypesUseCase(
    private val apiService: MobileApi,
    val twoFATypesContainer: NotificationListHolder,
) : UseCase<Unit, List<TwoFactorAuthProviderType>> {
    override suspend operator fun invoke(input: Unit): Result<List<TwoFactorAuthProviderType>> {
        return fetchTypes()
    }

    suspend fun fetchTypes(): Result<List<TwoFactorAuthProviderType>> {
        return try {
            // Types already loaded once are served from the container
            if (twoFATypesContainer.items.isNotEmpty()) {
                // Null entries held in the container are dropped from the returned list.
                return Result.Success(twoFATypesContainer.items.filterNotNull())
            }
            val response = apiService.getTwoFactorProviderTypes()
            val responseTypes = response.body()
            if (!response.isSuccessful || responseTypes == null) {
                return Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
            val types = responseTypes.map { TwoFactorAuthProviderType(it.id.toInt()) }
            // The list is stored before it is returned. An empty server list leaves the container
            // empty, so the next call fetches again.
            twoFATypesContainer.items = types
            Result.Success(types)
        } catch (ex: Exception) {
            logNonFatal(simpleNameOf(), ex)
            Result.Error(ex, false)
        }
    }
}
