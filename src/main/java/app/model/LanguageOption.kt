package app.model

import androidx.annotation.StringRes
import com.bravenor.R

/**
 * A language the app can be shown in, by its language code; [SYSTEM_DEFAULT] follows the device.
 */
enum class LanguageOption(
    val code: String,
    @StringRes val nameRes: Int,
) {
    SYSTEM_DEFAULT("system_default", R.string.language_system_default),
    ENGLISH("en", R.string.language_english),
    GERMAN("de", R.string.language_german),
    SPANISH("es", R.string.language_spanish),
    FRENCH("fr", R.string.language_french),
    ITALIAN("it", R.string.language_italian),
    POLISH("pl", R.string.language_polish),
    PORTUGUESE("pt", R.string.language_portuguese),
    CHINESE("zh", R.string.language_chinese);

    /** The language id the backend and the language splits use: the language code ("system_default", the stored preference's default, for the device's language). */
    val languageId: String
        get() = code

    companion object {
        /** Every language, the system default first. */
        val options: List<LanguageOption> = entries

        /** The languages without the system default. */
        val languages: List<LanguageOption> = entries.filter { it != SYSTEM_DEFAULT }

        fun fromCode(code: String?): LanguageOption = entries.firstOrNull { it.code == code } ?: SYSTEM_DEFAULT

        fun fromId(id: String?): LanguageOption = fromCode(id)
    }
}
