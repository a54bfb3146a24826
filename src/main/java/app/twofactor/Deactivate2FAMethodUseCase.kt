/*
 * Asks the API to switch off a two-factor method, given its type and the account password. The
 * reply maps to a Result in the same way as activation. Success comes from a successful response.
 * DeactivateInvalidCredentials comes from an "invalid_credentials" error code. DeactivateOther
 * covers any other error reply, and also thrown exceptions, which are logged as non-fatal first.
 */
package app.twofactor

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.twofactorauth.Deactivate2FAMethodRequest
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class Deactivate2FAMethodUseCase(
    private val apiService: MobileApi
) {
    companion object {
        const val TAG = "Deactivate2FAMethodUseCase"
    }

    data class Params(
        val type: TwoFactorAuthMethod,
        val password: String,
    )

    suspend operator fun invoke(params: Params): Result {
        return try {
            val response = apiService.deactivate2faMethod(
                request = Deactivate2FAMethodRequest(
                    typeId = params.type.id,
                    password = params.password,
                )
            )
            if (response.isSuccessful) {
                Result.Success
            } else {
                val errorException = ApiErrorException(TAG, response)
                // The code is read from the ApiErrorException built from the failed response. An
                // unmatched code keeps that exception inside DeactivateOther.
                when (errorException.error.code) {
                    "invalid_credentials" -> DeactivateInvalidCredentials
                    else -> DeactivateOther(exception = errorException)
                }
            }
        } catch (e: Exception) {
            logNonFatal(tag = TAG, e)
            DeactivateOther(exception = e)
        }
    }

    sealed interface Result {
        object Success : Result
    }
}
