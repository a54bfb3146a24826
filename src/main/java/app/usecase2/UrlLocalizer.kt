package app.usecase2

import app.contract.LocaleProvider

class UrlLocalizer(private val localeProvider: LocaleProvider) {

    companion object {

        private const val CJK_LANGUAGE_CODE = "zh"

        // The placeholder in the website template that is replaced with the language code
        private const val CJK_ENDPOINT_MASK = "[lang]"

        private const val CJK_COUNTRY_CODE = "cn"
    }

    /**
     * Replaces the language placeholder in the website url with the phone's current language.
     * Chinese is mapped to "cn".
     */
    fun localize(website: String): String {
        val langCode = localeProvider.getLanguage()
        val phoneLanguage = if (langCode == CJK_LANGUAGE_CODE) {
            // For Chinese language, we need to use "cn"
            CJK_COUNTRY_CODE
        } else {
            langCode
        }

        return website.replace(CJK_ENDPOINT_MASK, phoneLanguage)
    }
}
