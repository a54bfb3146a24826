/*
 * Requests a Play Integrity token bound to a fresh random nonce, then sends the nonce and token to
 * the backend, which reports whether device integrity is met. All work runs on the IO dispatcher.
 * It returns true only when the backend answers successfully with a body saying integrity is not
 * met; an exception, an unsuccessful response or an empty body all leave it false.
 */
package app.usecase2

import android.content.Context
import app.remote.MapiApi
import app.util2.TaskAwait
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.bravenor.data.remote.entity.response.DeviceIntegrityResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.UUID

class IsDeviceRiskDetectedUseCase(private val context: Context, private val apiService: MapiApi) {

    companion object {
        /**
         * Cloud project number sent with each integrity token request.
         */
        private const val projectNumber = 192116592550L
    }

    suspend fun invoke(): Boolean {
        var isRiskDetected = false
        withContext(Dispatchers.IO) {
            try {
                // A new nonce is made on each call, and the same string goes to the backend
                // together with the token.
                val nonce = UUID.randomUUID().toString()
                val integrityManager = IntegrityManagerFactory.create(context)
                val integrityTokenRequest = IntegrityTokenRequest.builder()
                    .setNonce(nonce)
                    .setCloudProjectNumber(projectNumber)
                    .build()
                val integrityTokenResponse =
                    TaskAwait.await(integrityManager.requestIntegrityToken(integrityTokenRequest))
                val verdict = integrityTokenResponse.token()

                // A null token makes the non-null assertion throw, which the catch below turns
                // into a false result.
                val result = apiService.verifyIntegrityJwt(nonce, verdict!!)
                val data = result.body()
                if (result.isSuccessful && data != null) {
                    isRiskDetected = !data.meetsDeviceIntegrity
                }
            } catch (e: Exception) {
                // Any failure leaves the device reported as not at risk
            }
        }
        return isRiskDetected
    }
}
