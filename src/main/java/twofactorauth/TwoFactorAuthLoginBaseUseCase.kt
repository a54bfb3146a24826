/*
 * Turns a sign-in response from the two-factor step into a sealed login result, for subclasses
 * that hold the unauthorized API. mapSignInResponse accepts the response only when it is
 * HTTP-successful and carries a refresh token, an access token and a session id. The caller's flag
 * then picks between a trust-device prompt and plain success, both with the same session params.
 * Any other response is read as an API error, and its code selects the result.
 */
package twofactorauth

import app.remote.MapiApi
import app.signin.SessionTokenSaver.Params as SaveSessionParams

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.SignInResponse

import retrofit2.Response

internal open class TwoFactorAuthLoginBaseUseCase(
    protected val unauthorizedApiService: MapiApi,
) {
    sealed class TwoFactorAuthLoginResult {
        data class Success(val params: SaveSessionParams) : TwoFactorAuthLoginResult()
        data class TrustDevicePrompt(val params: SaveSessionParams) : TwoFactorAuthLoginResult()
        data object TooManyInsertAttempts : TwoFactorAuthLoginResult()
        data object InvalidCodeError : TwoFactorAuthLoginResult()
        data class ExpiredTokenError(val e: Exception) : TwoFactorAuthLoginResult()
        data class Error(val e: Exception) : TwoFactorAuthLoginResult()
    }

    fun mapSignInResponse(
        response: Response<SignInResponse>,
        showTrustDevicePrompt: Boolean,
    ): TwoFactorAuthLoginResult = with(response.body()) {
        // The body may be null, so each token is read with a safe call, and a missing body is
        // handled like missing tokens.
        val refreshToken: String? = this?.refreshToken
        val accessToken: String? = this?.accessToken
        val sessionId: String? = this?.sessionId
        if (response.isSuccessful && refreshToken != null && accessToken != null && sessionId != null) {
            val sessionTokenSaverParams =
                SaveSessionParams(refreshToken, accessToken, sessionId)
            if (showTrustDevicePrompt) {
                TwoFactorAuthLoginResult.TrustDevicePrompt(sessionTokenSaverParams)
            } else {
                TwoFactorAuthLoginResult.Success(sessionTokenSaverParams)
            }
        } else {
            val error = ApiErrorException(TAG, response)
            // Example: a 200 response whose session id is null also lands here, so
            // ApiErrorException is built from a successful response. Unlisted codes become Error.
            when (error.error.code) {
                "two_factor_auth_too_many_insert_code_attempts",
                "two_factor_auth_too_many_insert_resend_code_attempts",
                -> TwoFactorAuthLoginResult.TooManyInsertAttempts
                "two_factor_authentication_invalid_code",
                "two_factor_authentication_invalid_recovery_code",
                -> TwoFactorAuthLoginResult.InvalidCodeError
                "two_factor_authentication_expired_token" ->
                    TwoFactorAuthLoginResult.ExpiredTokenError(error)
                else -> TwoFactorAuthLoginResult.Error(error)
            }
        }
    }

    companion object {
        private const val TAG = "TwoFactorAuthLoginBaseUseCase"
    }
}
