/*
 * Asks the API, without authentication, how many password reset attempts an email has used and how
 * many it has left. The outcome comes back as a sealed Success or Error instead of a thrown
 * exception. The network call and the reading of the body are guarded separately, so a failure at
 * either step becomes Error.
 */
package app.usecase2

import app.model.PasswordResetAttempts
import app.remote.MapiApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.PasswordResetAttemptsResponse

class PasswordResetAttemptsUseCase(private val unauthorizedApiService: MapiApi) {


    suspend fun invoke(email: String): PasswordResetAttemptsResult {
        val result = try {
            unauthorizedApiService.getPasswordResetAttempts(email)
        } catch (e: Exception) {
            TaskAwait.logNonFatal("GetPasswordResetAttemptsUseCase", e)
            // Returning from inside the try expression skips the body handling below when the call
            // itself fails.
            return PasswordResetAttemptsResult.Error(e)
        }

        try {
            val data = result.body()
            return if (result.isSuccessful && data != null) {
                val uiModel = PasswordResetAttempts(data.attempts.toInt(), data.attemptsLeft.toInt())
                PasswordResetAttemptsResult.Success(uiModel)
            } else {
                // An unsuccessful status or an empty body becomes Error but, unlike a thrown
                // exception, is not logged.
                val e = ApiErrorException("GetPasswordResetAttemptsUseCase", result)
                PasswordResetAttemptsResult.Error(e)
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("GetPasswordResetAttemptsUseCase", e)
            return PasswordResetAttemptsResult.Error(e)
        }
    }

    /**
     * Callers branch on these two cases; Error carries either the thrown exception or an
     * ApiErrorException built from the response.
     */
    sealed class PasswordResetAttemptsResult {
        data class Success(val resetAttempts: PasswordResetAttempts) : PasswordResetAttemptsResult()
        data class Error(val e: Exception) : PasswordResetAttemptsResult()
    }

    companion object {}
}
