/*
 * Holds the loaded countries and turns them into display rows. A load result arrives through
 * updateCountries, which rebuilds countryItems and publishes it as state. The search listener then
 * filters countryItems into the state without changing countryItems itself.
 */
package ui.country

import app.model.Country
import app.signin.GetCountriesUseCase
import app.signin.GetRegulatedCountriesUseCase
import app.ui3.BaseViewModel

class CountryViewModel(
    val getCountriesUseCase: GetCountriesUseCase,
    val getRegulatedCountriesUseCase: GetRegulatedCountriesUseCase,
) : BaseViewModel<CountryState, CountryAction>(initialState = CountryState()) {

    /**
     * Must be set before updateCountries runs, because labels are built there. Changing it
     * afterwards does not relabel the existing rows.
     */
    var showPhoneCode: Boolean = false
    var allCountries: List<Country> = emptyList()
    /**
     * This unfiltered list is the source every search filters from.
     */
    var countryItems: List<CountryItem> = emptyList()

    fun updateCountries(countries: List<Country>) {
        allCountries = countries
        // With showPhoneCode on, phoneCode "44" and name "United Kingdom" give the label "44
        // (United Kingdom)". With it off, the label is just the name.
        countryItems = countries.map {
            with(it) {
                CountryItem(
                    id = id,
                    name = name,
                    alpha2Code = shortName,
                    label = if (showPhoneCode) "$phoneCode ($name)" else name
                )
            }
        }
        setState { copy(items = countryItems) }
    }

}
