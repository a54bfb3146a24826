/*
 * Asks the API to switch on a two-factor method and maps the reply to a Result. The type id,
 * password and auth medium from Params go into the request. A successful response gives Success,
 * an error reply coded "invalid_credentials" gives InvalidCredentials, and any other error reply
 * or thrown exception gives Other. Only thrown exceptions are logged, as non-fatal.
 */
package app.twofactor

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.twofactorauth.Activate2FAMethodRequest
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class Activate2FAMethodUseCase(
    private val apiService: MobileApi
) {
    companion object {
        const val TAG = "Activate2FAMethodUseCase"
    }

    data class Params(
        val type: TwoFactorAuthMethod,
        val password: String,
        val authMedium: String,
    )

    suspend operator fun invoke(params: Params): Result {
        return try {
            val response = apiService.activate2faMethod(
                request = Activate2FAMethodRequest(
                    typeId = params.type.id,
                    password = params.password,
                    authMedium = params.authMedium,
                )
            )
            if (response.isSuccessful) {
                Result.Success
            } else {
                val errorException = ApiErrorException(TAG, response)
                // Error codes are matched as exact strings, so a code with different case or
                // spelling falls into Other with the parsed ApiErrorException attached.
                when (errorException.error.code) {
                    "invalid_credentials" -> InvalidCredentials
                    else -> Other(exception = errorException)
                }
            }
        } catch (e: Exception) {
            logNonFatal(tag = TAG, e)
            Other(exception = e)
        }
    }

    /**
     * The InvalidCredentials and Other cases implement this interface from their own files.
     */
    sealed interface Result {
        object Success : Result
    }
}
