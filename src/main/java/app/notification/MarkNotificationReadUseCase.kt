/*
 * Marks one notification, identified by the input string, as read through the mobile API, and
 * reports success or failure as a UseCase result.
 */
package app.notification

import com.bravenor.common.exception.ApiErrorException
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.TaskAwait

class MarkNotificationReadUseCase(
  private val apiService: MobileApi
) : UseCase<String, Unit> {

  override suspend operator fun invoke(
    input: String
  ): UseCase.Result<Unit> {
    return try {
      val response = apiService.markNotificationAsRead(input)
      if (response.isSuccessful) {
        UseCase.Result.Success(Unit)
      } else {
        // A response that is not successful is reported as an ApiErrorException carrying this
        // class's simple name.
        val exception = ApiErrorException(UseCase.UseCaseUtils.simpleNameOf(this), response)
        UseCase.Result.Error(exception, false)
      }
    } catch (e: Exception) {
      // A thrown exception is logged as non-fatal and converted into an error result.
      TaskAwait.logNonFatal(UseCase.UseCaseUtils.simpleNameOf(this), e)
      UseCase.Result.Error(e, false)
    }
  }
}
