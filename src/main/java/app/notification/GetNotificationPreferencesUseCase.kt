/*
 * Fetches the user's notification preferences from the mobile API with the given auth token and
 * maps its three silence flags into a NotificationPreferences result; failures come back as Error
 * results rather than being thrown.
 */
package app.notification

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.UseCaseUtils
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.notification.NotificationPreferencesResponse
import com.bravenor.domain.model.notification.NotificationPreferences

class GetNotificationPreferencesUseCase (
    val apiService: MobileApi,
) : UseCase<String, NotificationPreferences> {

    override suspend fun invoke(authToken: String): UseCase.Result<NotificationPreferences> {
        return try {
            val response = apiService.getNotificationPreferences(authToken)
            val body: NotificationPreferencesResponse? = response.body()
            // A successful status with a null body is handled the same as a failed status.
            if (response.isSuccessful && body != null) {
                UseCase.Result.Success(
                    NotificationPreferences(
                        isGeneralSilent = body.isGeneralSilent,
                        isPlatformRelatedSilent = body.isPlatformRelatedSilent,
                        isPromotionalSilent = body.isPromotionalSilent,
                    )
                )
            } else {
                // The response is passed into ApiErrorException, so its details travel with the
                // error.
                UseCase.Result.Error(ApiErrorException(UseCaseUtils.simpleNameOf(this), response), false)
            }
        } catch (e: Exception) {
            // Any exception, including network failures, is logged as non-fatal and then returned
            // as an Error.
            logNonFatal(UseCaseUtils.simpleNameOf(this), e)
            UseCase.Result.Error(e, false)
        }
    }
}
