/*
 * Encodes trust device data to JSON under the trustDeviceData key that the getter decodes.
 */
package app.data.trustdevice

import android.content.SharedPreferences
import com.bravenor.data.local.TrustDeviceData
import kotlinx.serialization.json.Json

class SaveTrustDeviceDataUseCase(val json: Json, val preferences: SharedPreferences) {

    operator fun invoke(trustDeviceData: TrustDeviceData) {
        val value = json.encodeToString(TrustDeviceData.serializer(), trustDeviceData)
        val editor = preferences.edit()
        editor.putString("trustDeviceData", value)
        // apply updates memory at once and writes disk later.
        editor.apply()
    }
}
