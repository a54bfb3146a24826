/*
 * Same flow as loadCountries, but the source is getRegulatedCountriesUseCase. The success result
 * replaces the lists, and an error becomes a ShowError action.
 */
package ui.country

import app.signin.GetRegulatedCountriesUseCase

suspend fun CountryViewModel.loadCountriesWithRegulators() {
    with(getRegulatedCountriesUseCase()) {
        when (this) {
            is GetRegulatedCountriesUseCase.Result.Success -> {
                updateCountries(countries)
            }

            is GetRegulatedCountriesUseCase.Result.Error -> {
                // On failure the previously loaded lists and state stay as they were.
                sendAction(CountryAction.ShowError(e))
            }
        }
    }
}
