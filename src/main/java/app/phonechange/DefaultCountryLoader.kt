/*
 * Loads the country list into the view model. On first load it preselects the country that matches
 * the lead's phone code, then refreshes validation and the displayed code. On success or failure
 * it clears the loading flag that init turned on.
 */
package app.phonechange

import app.model.findByPhoneCode
import app.signin.GetCountriesUseCase
import ui.util.AppFormatters

class DefaultCountryLoader(private val viewModel: PhoneChangeViewModel) {

    suspend operator fun invoke() {
        val result = viewModel.getCountriesUseCase.getCountries()
        if (result is GetCountriesUseCase.Result.Success) {
            viewModel.countries = result.countries
            // A country that is already selected is kept, so a repeat load cannot overwrite a
            // pick. A lead without a country code is searched for with an empty code.
            if (viewModel.selectedCountry == null) {
                viewModel.selectedCountry =
                    result.countries.findByPhoneCode(viewModel.leadRecordUser.countryCode ?: "")
                viewModel.updatePhoneNumberState()
                viewModel.setState {
                    val selectedCountryName = AppFormatters.phoneCodeWithFlag(viewModel.selectedCountry)
                    copy(countryCode = selectedCountryName)
                }
            }
            viewModel.setState(ClearLoadingState)
        } else if (result is GetCountriesUseCase.Result.Error) {
            viewModel.sendAction(PhoneChangeAction.ShowErrorAndRetry(result.e))
            viewModel.setState(ClearLoadingState)
        }
    }
}
