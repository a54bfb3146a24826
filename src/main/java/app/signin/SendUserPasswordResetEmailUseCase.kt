/*
 * Asks the unauthenticated API to start a password reset for an email and maps the outcome to a
 * sealed result. An error response becomes UserLockedError when its error code is "user_locked"
 * and EmailError for any other code. Cancellation is rethrown so the calling coroutine stops, and
 * any other exception becomes Error.
 */
package app.signin

import app.remote.MapiApi
import app.util2.logNonFatal
import kotlin.coroutines.cancellation.CancellationException
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.PasswordResetStartRequest

class SendUserPasswordResetEmailUseCase internal constructor(
        protected val unauthorizedApiService: MapiApi
) {
    suspend operator fun invoke(email: String): SendUserPasswordResetEmailUseCase.PasswordResetResult = try {
        val response = unauthorizedApiService.startPasswordReset(PasswordResetStartRequest(email))

        if (response.isSuccessful) {
            PasswordResetResult.Success
        } else {
            // The exception is built from the failed response, and its parsed error code alone
            // chooses between the two error results.
            val apiError = ApiErrorException(
                        "SendUserPasswordResetEmailUseCase",
                        response
                    )
            if (apiError.error.code == "user_locked") {
                PasswordResetResult.UserLockedError(apiError)
            } else {
                PasswordResetResult.EmailError(apiError)
            }
        }
    } catch (e: CancellationException) {
        // This catch must stay before the general Exception catch, otherwise cancellation would be
        // logged and swallowed as Error.
        throw e
    } catch (e: Exception) {
        // Any other thrown exception is logged and returned as Error, never
        // rethrown.
        logNonFatal("SendUserPasswordResetEmailUseCase", e)

        PasswordResetResult.Error(e)
    }

    sealed class PasswordResetResult {
        data object Success : PasswordResetResult()
        data class UserLockedError(val apiError: ApiErrorException) : PasswordResetResult()
        data class EmailError(val apiError: ApiErrorException) : PasswordResetResult()
        data class Error(val e: Exception) : PasswordResetResult()
    }

    companion object {}
}
