/*
 * Sends the chosen date format's id to the API and reports the outcome as a Result. invoke
 * delegates to setDateFormat, which wraps the id in a SetDateFormatRequest. A successful response
 * yields Success(Unit) and an unsuccessful one yields an Error that wraps ApiErrorException. Any
 * thrown exception is logged as non-fatal and returned as an Error with false.
 */
package app.dateformat

import app.model.DateFormatModel
import app.remote.MobileApi
import app.usecase2.UseCase
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.SetDateFormatRequest

class SetDateFormatTypeUseCase(private val apiService: MobileApi) : UseCase<DateFormatModel, Unit> {

    override suspend operator fun invoke(params: DateFormatModel): UseCase.Result<Unit> {
        return setDateFormat(params)
    }

    companion object {}

    private suspend fun setDateFormat(dateFormat: DateFormatModel): UseCase.Result<Unit> {
        return try {
            val request = SetDateFormatRequest(dateFormat.id)
            val response = apiService.setDateFormat(request)
            // Only the response status decides the result, and the body is never read.
            if (response.isSuccessful) {
                UseCase.Result.Success(Unit)
            } else {
                UseCase.Result.Error(ApiErrorException("SetDateFormatUseCase", response), false)
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("SetDateFormatUseCase", e)
            UseCase.Result.Error(e, false)
        }
    }
}
