/*
 * Sends MisaLio info with an optional test id to the mobile API. It reports the outcome as a
 * Success or Error value rather than throwing.
 */
package app.misalio.usecase

import app.util2.TaskAwait
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.SubmitMisaLioRequest
import com.bravenor.domain.model.user.MisaLioInfo
import javax.inject.Inject

class SubmitMisaLioInfoUseCase @Inject constructor(
    private val apiService: MobileApi,
) {
    suspend operator fun invoke(info: MisaLioInfo, misaLioTestId: String?): Result {
        return try {
            val request = SubmitMisaLioRequest(info, misaLioTestId)

            val response = apiService.submitMisaLio(request)
            if (response.isSuccessful) {
                Result.Success
            } else {
                // A non-successful response is wrapped in ApiErrorException, so callers handle it
                // the same way as a thrown failure.
                Result.Error(ApiErrorException(TAG, response))
            }
        } catch (cause: Exception) {
            TaskAwait.logNonFatal(TAG, cause)
            Result.Error(cause)
        }
    }

    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    companion object {
        private const val TAG = "SubmitMisaLioInfoUseCase"
    }
}
