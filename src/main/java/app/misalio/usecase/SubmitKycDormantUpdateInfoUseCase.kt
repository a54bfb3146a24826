/*
 * Submits the given info wrapped in a SubmitKycDormantUpdateRequest and reduces the response to
 * Success or Error without reading its body.
 */
package app.misalio.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.SubmitKycDormantUpdateRequest
import com.bravenor.domain.model.user.MisaLioInfo

class SubmitKycDormantUpdateInfoUseCase(
    private val apiService: MobileApi,
) {

    sealed class UseCaseResult {
        object Success : UseCaseResult()
        data class Error(val e: Exception) : UseCaseResult()
    }

    suspend operator fun invoke(info: MisaLioInfo): UseCaseResult {
        // If the request throws, the exception is logged through TaskAwait.logNonFatal and
        // returned as Error rather than thrown.
        val response = try {
            apiService.submitKycDormantUpdate(SubmitKycDormantUpdateRequest(info))
        } catch (e: Exception) {
            TaskAwait.logNonFatal("SubmitKycDormantUpdateInfoUseCase", e)
            return UseCaseResult.Error(e)
        }
        return try {
            when {
                // Only the status decides the result; any non-success code, such as 400, wraps the
                // response in an ApiErrorException.
                response.isSuccessful -> UseCaseResult.Success
                else -> {
                    val e = ApiErrorException("SubmitKycDormantUpdateInfoUseCase", response)
                    UseCaseResult.Error(e)
                }
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("SubmitKycDormantUpdateInfoUseCase", e)
            UseCaseResult.Error(e)
        }
    }

    companion object {}
}
