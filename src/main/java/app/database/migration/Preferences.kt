/*
 * SharedPreferences helpers that resolve the chosen language into a locale Configuration, store or
 * clear the encrypted sign-in data and its IV as a pair, and record a lucky-draw flag.
 */
package app.database.migration

import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.core.content.edit
import java.util.Locale
import session.LoginKeyCipher

fun SharedPreferences.getPreferredLanguage(): String =
    getString(
        "preferredLanguage",
        null,
    ) ?: "system_default"

fun SharedPreferences.getLanguageConfiguration(systemLocale: Locale): Configuration {
    val preferredLanguage = getPreferredLanguage()
    val locale =
        if (preferredLanguage == "system_default") {
            systemLocale
        } else {
            Locale.forLanguageTag(preferredLanguage)
        }
    return Configuration().apply { setLocale(locale) }
}

fun SharedPreferences.saveEncryptedSignInData(encryptedData: LoginKeyCipher.EncryptedData?) {
    // Both keys are changed in one editor batch, so the data and its IV are written or removed
    // together.
    edit {
        if (encryptedData == null) {
            remove("encryptedSignInDataData")
            remove("encryptedSignInDataIv")
        } else {
            putString("encryptedSignInDataData", encryptedData.data)
            putString("encryptedSignInDataIv", encryptedData.iv)
        }
    }
}

fun SharedPreferences.setLuckyDrawChecked(value: Boolean) {
    edit { putBoolean("isLuckyDrawChecked", value) }
}
