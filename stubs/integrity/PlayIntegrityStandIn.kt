/*
 * Stand-in for Google Play's integrity service (com.google.android.play.core.integrity), which answers only through a
 * Play Store app whose certificate the library checks, so no token comes under Robolectric: a Robolectric shadow of
 * IntegrityManagerFactory, named in src/test/resources/robolectric.properties, whose manager issues for each request a
 * token "payload.signature" (base64url JSON, HMAC-SHA256 with INTEGRITY_KEY): the request's nonce, the app's package and
 * the device's verdicts, which [deviceVerdicts] sets. The backend stand-in's mapi/integrity/verify-jwt (ShellRoutes)
 * checks and reads it, as the backend has Google decode the real one. Not Play Integrity.
 */
package stubs.integrity

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.integrity.IntegrityManager
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(IntegrityManagerFactory::class)
class PlayIntegrityStandIn {
    companion object {
        /** The key the integrity service signs its tokens with, which the backend stand-in checks them with. */
        const val INTEGRITY_KEY = "play-integrity-stand-in"

        /** What the device's integrity check finds: all three on an unmodified phone, none on a rooted or emulated one. */
        @Volatile var deviceVerdicts = listOf("MEETS_BASIC_INTEGRITY", "MEETS_DEVICE_INTEGRITY", "MEETS_STRONG_INTEGRITY")

        fun sign(payload: String): String = Base64.getUrlEncoder().withoutPadding()
            .encodeToString(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(INTEGRITY_KEY.toByteArray(), "HmacSHA256")) }.doFinal(payload.toByteArray()))

        @JvmStatic
        @Implementation
        fun create(context: Context): IntegrityManager = IntegrityManager { request: IntegrityTokenRequest ->
            val payload = buildJsonObject {
                put("requestDetails", buildJsonObject {
                    put("requestPackageName", context.packageName)
                    put("nonce", request.nonce())
                    put("timestampMillis", System.currentTimeMillis())
                })
                put("deviceIntegrity", buildJsonObject { put("deviceRecognitionVerdict", JsonArray(deviceVerdicts.map(::JsonPrimitive))) })
            }.toString().let { Base64.getUrlEncoder().withoutPadding().encodeToString(it.toByteArray()) }
            val token = "$payload.${sign(payload)}"
            Tasks.forResult<IntegrityTokenResponse>(object : IntegrityTokenResponse() {
                override fun token() = token
                override fun showDialog(activity: android.app.Activity, code: Int): Task<Int> = throw UnsupportedOperationException("not called by the app")
            })
        }
    }
}
