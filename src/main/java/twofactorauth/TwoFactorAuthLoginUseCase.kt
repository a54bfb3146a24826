/*
 * Verifies a two-factor code and maps the sign-in response through the base class. invoke sends
 * the type id, code and token, asks the renewal checker about the email only after the call
 * returns, and passes both results to mapSignInResponse. Exceptions from either call are logged as
 * non-fatal and returned as Error.
 */
package twofactorauth

import app.data.trustdevice.TrustDeviceRenewalChecker
import app.remote.MapiApi
import app.util2.TaskAwait

import com.bravenor.data.remote.entity.request.VerifyTwoFactorAuthCodeRequest

internal class TwoFactorAuthLoginUseCase(
    unauthorizedApiService: MapiApi,
    private val isTrustDevicePromptRequiredUseCase: TrustDeviceRenewalChecker
): TwoFactorAuthLoginBaseUseCase(unauthorizedApiService) {

    data class TwoFactorAuthLoginParams(
        val email: String,
        val code: String,
        val typeId: Int,
        val token: String,
    )

    suspend operator fun invoke(params: TwoFactorAuthLoginParams): TwoFactorAuthLoginResult {
        return try {
            val request = VerifyTwoFactorAuthCodeRequest(params.typeId, params.code, params.token)
            val response = unauthorizedApiService.verifyTwoFactorCode(request)
            // The email is used only here, not in the request, and this check runs whatever the
            // response status.
            val showTrustDevicePrompt: Boolean =
                isTrustDevicePromptRequiredUseCase.isRenewalRequired(params.email)

            mapSignInResponse(response, showTrustDevicePrompt)
        } catch (exception: Exception) {
            TaskAwait.logNonFatal(TAG, exception)
            TwoFactorAuthLoginResult.Error(exception)
        }
    }

    companion object {
        private const val TAG = "TwoFactorAuthLoginUseCase"
    }
}
