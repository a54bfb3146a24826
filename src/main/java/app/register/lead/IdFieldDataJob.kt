/*
 * Loads the country-specific ID fields for the given value and stores them in the step 4 view
 * model, or reports the failure as an event.
 */
package app.register.lead

import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import com.bravenor.ui.register.lead.step4.Step4Event
import registration2.GetCountryRegistrationFieldsUseCase

suspend fun LeadStep4ViewModel.idFieldDataJob(value: String) {
    when (val fieldsResult = getCountryRegistrationFields(value)) {
        is GetCountryRegistrationFieldsUseCase.Result.Error -> {
            // On error, countryFields and the state are left unchanged.
            sendAction(Step4Event.ShowError(fieldsResult.e))
        }
        is GetCountryRegistrationFieldsUseCase.Result.Success -> {
            countryFields = fieldsResult.idFields
            setState {
                copy(idFieldsState = createTinState(false))
            }
            // Runs after countryFields and idFieldsState are replaced, so the continue check reads
            // the new fields.
            refreshCanContinue()
        }
    }
}
