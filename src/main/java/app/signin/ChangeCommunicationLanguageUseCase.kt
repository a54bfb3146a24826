/*
 * Asks the remote API to switch the user's communication language and reports the outcome as
 * Success or Error, so callers branch on a value instead of handling exceptions from the call.
 */
package app.signin

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException

class ChangeCommunicationLanguageUseCase(
    private val apiService: MobileApi
) {

    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception): Result()
    }

    suspend operator fun invoke(
        communicationLanguageCode: String
    ): Result = try {
        val response = apiService.changeCommunicationLanguage(
            communicationLanguageId = communicationLanguageCode
        )
        if (response.isSuccessful) {
            Result.Success
        } else {
            // A non-2xx response does not throw; it becomes Error holding an ApiErrorException
            // built from TAG and the response.
            Result.Error(ApiErrorException(TAG, response))
        }
    } catch (e: Exception) {
        logNonFatal(TAG, e)
        Result.Error(e)
    }

    companion object {
        private const val TAG = "ChangeCommunicationLanguageUseCase"
    }
}
