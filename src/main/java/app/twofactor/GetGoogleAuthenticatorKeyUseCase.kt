/*
 * Asks MobileApi for an authenticator-app key and returns only its manual token, wrapped in a
 * Result. invoke only delegates to fetchAuthenticatorKey. An unsuccessful response and a thrown
 * exception both come back as Result.Error rather than propagating.
 */
package app.twofactor

import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import auth.twofactor.GoogleAuthenticatorKey
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.twofactorauth.GoogleAuthenticatorKeyRequest
import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class GetGoogleAuthenticatorKeyUseCase(
    private val apiService: MobileApi,
) : UseCase<Unit, GoogleAuthenticatorKey> {

    override suspend operator fun invoke(input: Unit): Result<GoogleAuthenticatorKey> {
        return fetchAuthenticatorKey()
    }

    suspend fun fetchAuthenticatorKey(): Result<GoogleAuthenticatorKey> {
        return try {
            // The request names the AUTH_APP method by its id.
            val request = GoogleAuthenticatorKeyRequest(TwoFactorAuthMethod.AUTH_APP.id)
            val response = apiService.getGoogleAuthenticatorKey(request)
            val body = response.body()
            if (response.isSuccessful && body != null) {
                val key = GoogleAuthenticatorKey(manualToken = body.data.manualToken)
                Result.Success(key)
            } else {
                // Covers both an unsuccessful status and a successful response with no body.
                Result.Error(ApiErrorException(TAG, response), false)
            }
        } catch (ex: Exception) {
            // Thrown exceptions are logged under TAG before they are wrapped.
            logNonFatal(TAG, ex)
            Result.Error(ex, false)
        }
    }

    companion object {
        private const val TAG = "GetGoogleAuthenticatorKeyUseCase"
    }
}
