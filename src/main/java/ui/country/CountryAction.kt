/*
 * One-shot events for the country screen: show an error, or return a picked country.
 */
package ui.country

import app.model.Country

sealed class CountryAction {
    data class ShowError(val e: Exception) : CountryAction()
    data class CountrySelected(val country: Country) : CountryAction()
}
