/*
 * Asks the unauthorized API to resend a two-factor code and reduces the outcome to a sealed
 * result. invoke wraps the type id and token into a request. It succeeds only on an HTTP success
 * that has a first body entry, maps two known API error codes to their own results, and logs any
 * thrown exception as non-fatal before wrapping it as Error.
 */
package twofactorauth

import app.remote.MapiApi
import app.util2.TaskAwait

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.ResendTwoFactorAuthCodeRequest
import com.bravenor.data.remote.entity.response.TwoFactorResponse

internal class Resend2FACodeUseCase(
    private val unauthorizedApiService: MapiApi
) {

    sealed class Resend2FACodeResult {
        data class Success(
            val authMedium: String?,
            val token: String
        ) : Resend2FACodeResult()

        object TooManyResendAttempts : Resend2FACodeResult()
        object ExpiredToken : Resend2FACodeResult()
        data class Error(val e: Exception) : Resend2FACodeResult()
    }
    data class Resend2FACodeParams(
        val typeId: Int,
        val token: String
    )

    suspend operator fun invoke(params: Resend2FACodeParams): Resend2FACodeResult {
        return try {
            val request = ResendTwoFactorAuthCodeRequest(params.typeId, params.token)
            val response = unauthorizedApiService.resendTwoFactorAuthCodes(request)
            // Only the first list entry is used. A null or empty list leads to the error branch,
            // even on HTTP success.
            val body: TwoFactorResponse? = response.body()?.firstOrNull()
            if (response.isSuccessful && body != null) {
                Resend2FACodeResult.Success(body.authMedium, body.token)
            } else {
                val error = ApiErrorException(TAG, response)
                // Codes other than the two listed fall back to Error, which carries the
                // ApiErrorException.
                when (error.error.code) {
                    "two_factor_auth_too_many_resend_code_attempts" -> Resend2FACodeResult.TooManyResendAttempts
                    "two_factor_authentication_expired_token" -> Resend2FACodeResult.ExpiredToken
                    else -> Resend2FACodeResult.Error(error)
                }
            }
        } catch (exception: Exception) {
            TaskAwait.logNonFatal(TAG, exception)
            Resend2FACodeResult.Error(exception)
        }
    }

    companion object {
        private const val TAG = "Resend2FACodeUseCase"
    }
}
