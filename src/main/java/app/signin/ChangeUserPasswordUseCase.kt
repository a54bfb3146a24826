package app.signin

import app.remote.BravenorApi
import app.support.common.ApiErrorParser
import com.bravenor.common.ApiResponse
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.ChangeUserPasswordRequest

class ChangeUserPasswordUseCase(
    private val apiService: BravenorApi
) {

    data class Params(
        val userId: String,
        val oldPassword: String,
        val newPassword: String
    )

    sealed class Result {
        object Success : Result()
        data class InvalidCredentials(val e: ApiErrorException) : Result()
        data class Error(val e: Exception): Result()
    }

    suspend operator fun invoke(params: Params): Result {
        return try {
            val response = apiService.changeUserPassword(
                ChangeUserPasswordRequest(
                    loginUid = params.userId,
                    oldPassword = params.oldPassword,
                    newPassword = params.newPassword
                )
            )

            when {
                response.info.isSuccessful -> {
                    Result.Success
                }

                else -> {
                    mapError(response)
                }
            }
        } catch (e: Exception) {
            // Only thrown exceptions are logged here. Unsuccessful responses go through mapError
            // without logging.
            e.logNonFatal(TAG)
            Result.Error(e)
        }
    }

    /**
     * Wrong-password cases become InvalidCredentials so the caller can handle them apart from
     * other failures. Anything else becomes Error.
     */
    private fun mapError(response: ApiResponse<*>): Result {
        val error = ApiErrorException(TAG, response)
        return when {
            (error.error.code == "invalid_credentials")
                    || (error.error.code == "invalid_password") -> {
                Result.InvalidCredentials(error)
            }

            // Checked only after the code comparisons. A null parse result or a null message
            // compares unequal to true and falls through to Error.
            ApiErrorParser.parseApiError(error.error)?.message?.contains("MT_RET_USR_INVALID_PASSWORD") == true -> {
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
