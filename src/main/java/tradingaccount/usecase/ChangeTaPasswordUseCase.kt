/*
 * Asks MobileApi to change a trading account's password and turns the outcome into a sealed
 * Result. A response with a non-success status goes through toResult, which reads the API error
 * code. Credential errors become InvalidCredentials, and every other failure becomes Error. Any
 * exception thrown while calling or mapping is logged and returned as Error.
 */
package tradingaccount.usecase

import app.remote.MobileApi
import app.support.common.parseApiError
import app.util2.TaskAwait
import com.bravenor.common.ApiError
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.tradingaccount.ChangeTaPasswordRequest
import kotlinx.serialization.json.Json
import retrofit2.Response

class ChangeTaPasswordUseCase(private val apiService: MobileApi) {

    suspend operator fun invoke(params: Params): Result {
        return try {
            val response = apiService.changeTradingAccountPassword(
                request = ChangeTaPasswordRequest(
                    tradingAccountId = params.taId,
                    existingPassword = params.existingPassword,
                    password = params.password,
                    isInvestorPassword = params.isInvestorPassword
                )
            )
            // Success depends on the HTTP status alone, and the body of a successful response is
            // never read.
            if (response.isSuccessful) {
                Result.Success
            } else {
                response.toResult()
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    private fun Response<*>.toResult(): Result {
        val exception = ApiErrorException(TAG, this)
        // The cases are checked in order: "custom" first, then the two exact credential codes,
        // then a fallback that searches the parsed payload.
        return when (exception.error.code) {
            "custom" -> {
                // The message of a "custom" error holds a serialized ApiError
                val customError = Json.decodeFromString<ApiError>(exception.error.message)
                Result.Error(ApiErrorException(customError))
            }
            "invalid_credentials", "invalid_password" -> Result.InvalidCredentials(exception)
            else -> {
                val errorPayload = exception.error.parseApiError()
                // A null payload makes this comparison with true fail, so the response becomes
                // Error.
                if (errorPayload?.isInvalidPassword() == true) {
                    Result.InvalidCredentials(exception)
                } else {
                    Result.Error(exception)
                }
            }
        }
    }

    private fun ApiError.isInvalidPassword(): Boolean {
        // Null fields are dropped, and a substring match in either field is enough. For example,
        // code "unknown" with message "MT_RET_USR_INVALID_PASSWORD" gives true.
        return listOfNotNull(code, message).any { value ->
            value.contains("invalid_password") ||
                value.contains("MT_RET_USR_INVALID_PASSWORD")
        }
    }

    data class Params(
        val taId: String,
        val existingPassword: String,
        val password: String,
        val isInvestorPassword: Boolean
    )

    sealed class Result {
        object Success : Result()
        data class InvalidCredentials(val e: ApiErrorException) : Result()
        data class Error(val exception: Exception) : Result()
    }

    companion object {
        private const val TAG = "ChangeTaPasswordUseCase"
    }
}
