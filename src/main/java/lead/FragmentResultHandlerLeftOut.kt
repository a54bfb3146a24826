/*
 * Handles the country picker result of lead step 2. The chosen id picks the selected country among
 * the view model's entity regulators. The citizenship, legal entity, risk warning, agreements,
 * suggested countries and registration steps are then recomputed from it. The final setState
 * pushes the recomputed values into the screen state in one copy.
 */
package lead

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bravenor.common.LegalEntity
import com.bravenor.ui.register.lead.step2.LeadStep2Fragment
import kotlinx.coroutines.launch

/**
 * CountryResultHandler of FragmentResultHandler, moved here unchanged: nothing constructs it and it
 * names citizenship fields and suggested-countries use cases that the tree lacks (another version of
 * the lead step 2 screen), so this file stays out of the build.
 */
object FragmentResultHandlerLeftOut {
    /** Handler: Country selected */
    class CountryResultHandler(private val fragment: LeadStep2Fragment) : (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            val viewModel = fragment.viewModel
            // A missing id becomes an empty string; when no regulator has that id, selectedCountry
            // keeps its previous value.
            val selectedCountryId = bundle
                .getString("key_selected_country_id")
                .orEmpty()
            val newCountry = viewModel.entityRegulators.find { it.countryId == selectedCountryId }
            newCountry?.let {
                viewModel.selectedCountry = LeadStep2ViewModel.Country(it.countryId, it.countryName)
            }
            viewModel.user = viewModel
                .user
                .copy(citizenshipCountryId = null, citizenshipCountryName = null)
            val countries = viewModel.getRegulatorItems()
            // Both values come from the same list: entity selection counts as required exactly
            // when some item is selected, and the first selected item gives the legal entity.
            val isEntitySelectionRequired = countries.any { it.isSelected }
            val selectedEntity = countries.find { it.isSelected }
            viewModel.legalEntity = selectedEntity?.let { LegalEntity.fromId(it.id) }
            viewModel.loadRiskWarning(selectedCountryId)
            viewModel.agreedRalnoNor = listOf()

            // This coroutine is only started here; setState below does not wait for these two
            // calls to finish.
            viewModel.viewModelScope.launch {
                viewModel.getSuggestedCountriesUseCase.invoke().unwrapOnSuccess {
                    viewModel._suggestedCountries.value = it
                }
                viewModel.getSuggestedCitizenshipCountriesUseCase.invoke().unwrapOnSuccess {
                    viewModel._suggestedCitizenshipCountries.value = it
                }
            }
            // Reads legalEntity, so it must come after that field is set from the selected item.
            viewModel.currentStep = viewModel.getRegistrationStepsUseCase.getRegistrationSteps(
                viewModel.legalEntity,
                selectedCountryId,
            )

            viewModel.setState {
                copy(
                    entityRegulators = countries,
                    riskWarning = viewModel.stateFlow.value.riskWarning,
                    selectedEntityId = viewModel.legalEntity,
                    selectedCountryName = viewModel.selectedCountry?.name,
                    isEntitySelectionRequired = isEntitySelectionRequired,
                )
            }
        }
    }
}
