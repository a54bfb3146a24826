/*
 * Asks the mobile API to mark every notification read and turns the outcome into a UseCase result,
 * with Success(Unit) only for a successful response.
 */
package app.notification

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.notification.MarkNotificationsReadRequest
import app.remote.MobileApi
import app.usecase2.UseCase
import app.util2.TaskAwait

class MarkAllNotificationsReadUseCase(
  private val apiService: MobileApi
) : UseCase<MarkNotificationsReadRequest, Unit>
{
  override suspend operator fun invoke(
    request: MarkNotificationsReadRequest
  ): UseCase.Result<Unit> = try {
    val response = apiService.markAllNotificationsAsRead(request)
    if (response.isSuccessful) {
      UseCase.Result.Success(Unit)
    } else {
      // A non-successful response is wrapped in an ApiErrorException tagged with this class's
      // simple name.
      val exception = ApiErrorException(UseCase.UseCaseUtils.simpleNameOf(this), response)
      UseCase.Result.Error(exception, false)
    }
  } catch (e: Exception) {
    // Any thrown Exception is logged as non-fatal and returned as an error result rather than
    // rethrown.
    TaskAwait.logNonFatal(UseCase.UseCaseUtils.simpleNameOf(this), e)
    UseCase.Result.Error(e, false)
  }
}
