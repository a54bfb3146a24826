/*
 * Loads all countries into the view model. On failure it sends ShowError instead and leaves the
 * existing lists untouched.
 */
package ui.country

import app.signin.GetCountriesUseCase

suspend fun CountryViewModel.loadCountries() {
    with(getCountriesUseCase.getCountries()) {
        when (this) {
            is GetCountriesUseCase.Result.Success -> {
                updateCountries(countries)
            }

            is GetCountriesUseCase.Result.Error -> {
                // CountryActionHandler turns this action into an error snackbar.
                sendAction(CountryAction.ShowError(e))
            }
        }
    }
}
