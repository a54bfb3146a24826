package app.data.trustdevice

import android.content.SharedPreferences
import com.bravenor.data.local.TrustDeviceData
import kotlinx.serialization.json.Json

class GetTrustDeviceDataUseCase(val json: Json, val preferences: SharedPreferences) {

    /**
     * Reads the stored trust device data, or returns null when it is missing or cannot be decoded.
     */
    operator fun invoke(): TrustDeviceData? = runCatching {
        // A missing key gives an empty string, which fails to decode and so yields null.
        val value = preferences.getString("trustDeviceData", "") ?: ""
        json.decodeFromString(TrustDeviceData.serializer(), value)
    }.getOrNull()
}
