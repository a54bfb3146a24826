package app.signin

import app.remote.BravenorApi
import com.bravenor.common.exception.ApiErrorException

class ChangeCommunicationLanguageUseCase(
    private val apiService: BravenorApi
) {

    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception): Result()
    }

    /**
     * Never throws. An unsuccessful response becomes Error wrapping ApiErrorException, and a
     * thrown exception is logged and returned as Error.
     */
    suspend operator fun invoke(
        communicationLanguageCode: String
    ): Result = try {
        val response = apiService.changeCommunicationLanguage(
            languageCode = communicationLanguageCode
        )
        if (response.info.isSuccessful) {
            Result.Success
        } else {
            Result.Error(ApiErrorException(TAG, response))
        }
    } catch (e: Exception) {
        e.logNonFatal(TAG)
        Result.Error(e)
    }

    companion object {
        private const val TAG = "ChangeCommunicationLanguageUseCase"
    }
}
