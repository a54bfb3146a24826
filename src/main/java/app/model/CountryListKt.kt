/*
 * Builds a list with SYSTEM_DEFAULT first, followed by every LanguageOption.languages entry sorted
 * by CountryNameComparator.
 */
package app.model

import android.content.Context

fun Context?.sortedCountryNames(): List<LanguageOption> {
    val countries = listOf(LanguageOption.SYSTEM_DEFAULT)
    return countries + LanguageOption.languages.sortedWith(CountryNameComparator(this))
}
