package app.phone.add

import app.signin.GetCountriesUseCase
import kotlinx.coroutines.flow.firstOrNull

private suspend fun FenteFenViewModel.getDefaultCountry() {
    // Get user's country code to suggest for the phone number
    val user = observeUserUseCase().firstOrNull() ?: return
    // Without a user, or without an address country, there is nothing to suggest.
    val countryIso2Code = user.address?.countryIso ?: return

    when (val result = getCountriesUseCase.getCountries()) {
        is GetCountriesUseCase.Result.Success -> {
            countries = result.countries
            // Fills the country only when none is chosen yet, so a pick the user made while
            // countries were loading is kept.
            if (currentUser == null) {
                currentUser = countries
                    .firstOrNull { country -> country.countryId == countryIso2Code }
                updateViewState()
            }
        }
        is GetCountriesUseCase.Result.Error -> Unit
    }
}
