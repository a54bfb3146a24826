/*
 * Sends a password change for a user and sorts the outcome into success, rejected credentials or
 * other error. invoke builds the request from Params and returns Success on a 2xx response. Any
 * other response goes to mapError, which inspects the API error to choose between
 * InvalidCredentials and Error. Exceptions thrown by the call are logged and returned as Error.
 */
package app.signin

import app.remote.MobileApi
import app.support.common.parseApiError
import app.util2.logNonFatal
import retrofit2.Response
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.ChangeUserPasswordRequest

class ChangeUserPasswordUseCase(
    private val apiService: MobileApi
) {

    /**
     * oldPassword is sent as the request's currentPassword field.
     */
    data class Params(
        val userId: String,
        val oldPassword: String,
        val newPassword: String
    )

    sealed class Result {
        object Success : Result()
        /**
         * Kept apart from Error so callers can tell a wrong password from a failed call.
         */
        data class InvalidCredentials(val e: ApiErrorException) : Result()
        data class Error(val e: Exception): Result()
    }

    suspend operator fun invoke(params: Params): Result {
        return try {
            val response = apiService.changeUserPassword(
                ChangeUserPasswordRequest(
                    userId = params.userId,
                    currentPassword = params.oldPassword,
                    newPassword = params.newPassword
                )
            )

            when {
                response.isSuccessful -> {
                    Result.Success
                }

                else -> {
                    mapError(response)
                }
            }
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    /**
     * Checks run in order: either of two error codes, then a fixed marker in the parsed error
     * message. Anything else is Error; for example, the code invalid_password gives
     * InvalidCredentials.
     */
    private fun mapError(response: Response<*>): Result {
        val error = ApiErrorException(TAG, response)
        return when {
            (error.error.code == "invalid_credentials")
                    || (error.error.code == "invalid_password") -> {
                Result.InvalidCredentials(error)
            }

            // The == true check lets a null parse result or a null message fall through to Error
            // instead of matching.
            error.error.parseApiError()?.message?.contains("MT_RET_USR_INVALID_PASSWORD") == true -> {
                Result.InvalidCredentials(error)
            }

            else -> {
                Result.Error(error)
            }
        }
    }

    companion object {
        private const val TAG = "ChangeUserPasswordUseCase"
    }
}
