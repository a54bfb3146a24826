/*
 * Loads the supported nationalities into the step 4 view model; an error is sent as a ShowError
 * event and leaves the state untouched.
 */
package app.register.lead

import app.signin.GetNationalitiesUseCase
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import com.bravenor.ui.register.lead.step4.Step4Event

suspend fun LeadStep4ViewModel.nationalitiesJob() {
    when (val nationalitiesResponse = getNationalities()) {
        is GetNationalitiesUseCase.Result.Error -> sendAction(
            Step4Event.ShowError(nationalitiesResponse.e)
        )
        is GetNationalitiesUseCase.Result.Success -> {
            supportedNationalities = nationalitiesResponse.nationalities
            setState {
                // Because && binds tighter than ||, progress stays on if the list is empty, or if
                // the user is broker-eligible and tinReasonItems is still null. For example, a
                // non-empty list with eligibility and null reasons gives true.
                copy(isInProgress = supportedNationalities.isEmpty() || isIntroducingBrokerEligible() && tinReasonItems == null)
            }
        }
    }
}
