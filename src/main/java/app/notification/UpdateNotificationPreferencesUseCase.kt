/*
 * Sends a notification-preferences update for one client id through MobileApi and turns the
 * outcome into a Result. An HTTP success gives Success(Unit), and a non-success response is
 * wrapped in an ApiErrorException.
 */
package app.notification

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.notification.UpdateNotificationPreferencesRequest
import java.util.concurrent.CancellationException

class UpdateNotificationPreferencesUseCase(
    private val apiService: MobileApi,
) : UseCase<UpdateNotificationPreferencesUseCase.Params, Unit> {

    override suspend operator fun invoke(input: Params): Result<Unit> = try {
        val response = apiService.updateNotificationPreferences(input.clientId, input.updateNotificationPreferencesRequest)

        if (response.isSuccessful) {
            Result.Success(Unit)
        } else {
            Result.Error(ApiErrorException(simpleNameOf(), response), false)
        }
    } catch (exception: Exception) {
        // The kotlinx coroutines CancellationException is an alias of this class, so coroutine
        // cancellation lands here. It is passed on with the flag set to true and is not logged.
        if (exception is CancellationException) {
            Result.Error(exception, true)
        } else {
            logNonFatal(simpleNameOf(), exception)
            Result.Error(exception, false)
        }
    }

    data class Params(
        val clientId: String,
        val updateNotificationPreferencesRequest: UpdateNotificationPreferencesRequest,
    )
}
