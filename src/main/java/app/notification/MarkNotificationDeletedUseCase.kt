/*
 * Marks the single notification whose id is passed as input as deleted on the server, returning
 * Success(Unit) or an Error result.
 */
package app.notification

import com.bravenor.common.exception.ApiErrorException
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.TaskAwait

class MarkNotificationDeletedUseCase(
  private val apiService: MobileApi
) : UseCase<String, Unit>
{
  override suspend operator fun invoke(
    input: String
  ): UseCase.Result<Unit> = try {
    val response = apiService.markNotificationAsDeleted(input)
    if (response.isSuccessful) {
      UseCase.Result.Success(Unit)
    } else {
      // An unsuccessful response becomes an ApiErrorException named after this class.
      val exception = ApiErrorException(UseCase.UseCaseUtils.simpleNameOf(this), response)
      UseCase.Result.Error(exception, false)
    }
  } catch (e: Exception) {
    // Exceptions are logged as non-fatal and then reported through the result instead of
    // propagating.
    TaskAwait.logNonFatal(UseCase.UseCaseUtils.simpleNameOf(this), e)
    UseCase.Result.Error(e, false)
  }
}
