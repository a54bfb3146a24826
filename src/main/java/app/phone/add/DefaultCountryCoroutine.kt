/*
 * Loads the country list and preselects the user's own country for the phone number, using only
 * the first user value the flow emits. With no user, or when the country request fails, it does
 * nothing and leaves the state as it was.
 */
package app.phone.add

import app.signin.GetCountriesUseCase
import kotlinx.coroutines.flow.firstOrNull

internal suspend fun FenteFenViewModel.getDefaultCountry() {
    // Get user's country code to suggest for the phone number
    val user = observeUserUseCase.create().firstOrNull() ?: return
    val countryIso2Code = user.address.countryId

    when (val result = getCountriesUseCase.getCountries()) {
        is GetCountriesUseCase.Result.Success -> {
            countryList = result.countries
            // A country already picked is kept. If no country matches the user's country id, the
            // selection stays null, but the view state is still refreshed.
            if (selectedCountry == null) {
                selectedCountry = countryList
                    .firstOrNull { country -> country.id == countryIso2Code }
                updateViewState()
            }
        }
        is GetCountriesUseCase.Result.Error -> Unit
    }
}
