/*
 * Asks the server to trust the device using the token and session id. A successful response with a
 * body returns success, but the email, current time and returned device token are saved only when
 * the server reports the device as trusted. Unsuccessful or bodiless responses and thrown
 * exceptions become error results, and exceptions are also logged as non-fatal.
 */
package app.data.trustdevice

import app.util2.TaskAwait
import app.remote.MobileApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.local.TrustDeviceData
import com.bravenor.data.remote.entity.request.TrustDeviceRequest
import com.bravenor.data.remote.entity.response.TrustDeviceResponse
import java.time.Instant

/**
 * Use case responsible for trusting a device.
 *
 * @property apiService The API service used to communicate with the server.
 * @property saveTrustDeviceDataUseCase The use case for saving the trust device data.
 */
class TrustDeviceUseCase(
    val apiService: MobileApi,
    val saveTrustDeviceDataUseCase: SaveTrustDeviceDataUseCase
) : UseCase<TrustDeviceUseCase.Params, Unit> {

    override suspend fun invoke(params: Params): UseCase.Result<Unit> {
        return try {
            val request = TrustDeviceRequest(params.token, params.sessionId)
            val response = apiService.trustDevice(request)
            val body = response.body()
            // Both checks are needed because a successful response can still carry a null body.
            if (response.isSuccessful && body != null) {
                saveTrustDeviceData(params.email, body)
                UseCase.Result.Success(Unit)
            } else {
                UseCase.Result.Error(ApiErrorException(0), false)
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }

    private fun saveTrustDeviceData(email: String, response: TrustDeviceResponse) {
        if (response.isDeviceTrusted) {
            // Instant.toString gives ISO-8601 text, which the renewal checker reads back with
            // Instant.parse.
            val trustedAt = Instant.now().toString()
            saveTrustDeviceDataUseCase(TrustDeviceData(email, trustedAt, response.trustUserDeviceToken))
        }
    }

    data class Params(
        val email: String,
        val token: String,
        val sessionId: String
    )
}
