package unauthorized

import app.remote.MapiApi
import app.util2.logNonFatal
import com.bravenor.data.remote.entity.request.LoginWithRecoveryCodeRequest
import twofactorauth.TwoFactorAuthLoginBaseUseCase
import kotlin.coroutines.cancellation.CancellationException

/**
 * Signs in with a two-factor recovery code in place of the code that was sent. A recovery code
 * login never asks to trust the device.
 */
internal class UnauthorizedRepository(
    unauthorizedApiService: MapiApi,
) : TwoFactorAuthLoginBaseUseCase(unauthorizedApiService) {

    data class AlneDexRequest(
        val username: String,
        val recoveryCode: String,
    )

    suspend fun login(params: AlneDexRequest): TwoFactorAuthLoginResult = try {
        val response = unauthorizedApiService.verifyRecoveryCode(
            LoginWithRecoveryCodeRequest(params.username, params.recoveryCode)
        )
        mapSignInResponse(response, showTrustDevicePrompt = false)
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        logNonFatal(TAG, exception)
        TwoFactorAuthLoginResult.Error(exception)
    }

    companion object {
        private const val TAG = "UnauthorizedRepository"
    }
}
