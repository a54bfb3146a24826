/*
 * One display row for a country, built from a Country in CountryViewModel.updateCountries.
 */
package ui.country

data class CountryItem(
    val id: String,
    val name: String,
    val alpha2Code: String,
    val label: String,
)
