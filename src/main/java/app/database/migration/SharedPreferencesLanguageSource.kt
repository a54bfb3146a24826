/*
 * Reports the app language code: an explicit preference wins, and with the system default chosen
 * the device language is used only when it matches a LanguageOption code.
 */
package app.database.migration

import android.content.SharedPreferences
import app.contract.LocaleProvider
import app.model.LanguageOption
import java.util.Locale

class SharedPreferencesLanguageSource(
    val preferences: SharedPreferences,
) : LocaleProvider {
    override fun getLanguage(): String {
        val preferredLanguageOption = LanguageOption.fromCode(preferences.getPreferredLanguage())

        return if (preferredLanguageOption == LanguageOption.SYSTEM_DEFAULT) {
            // A device language with no matching option falls back to en, so a language without an
            // option is never returned.
            Locale.getDefault().language.let { deviceLanguage ->
                if (LanguageOption.options.any { it.code == deviceLanguage }) {
                    deviceLanguage
                } else {
                    "en"
                }
            }
        } else {
            preferredLanguageOption.code
        }
    }
}
