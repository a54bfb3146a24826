/*
 * Loads the lead documents for the legal entity and a country, preselects required ones on the
 * first step 3 visit, and puts them into state.
 */
package lead

import com.bravenor.domain.model.register.Screen
import app.eldevex.ContestLambda

suspend fun setDocumentsCoroutine(
    vm: LeadStep2ViewModel, countryId: String
) {
    val legalEntity = vm.legalEntity
    // With no legal entity, the company id falls back to 0.
    val builderResult = vm.filterRalnoNorUseCase.buildItems(
        companyId = legalEntity?.id ?: 0,
        countryId = countryId,
        step = "lead",
        groupCheckboxes = true,
    )
    val leadRecord = vm.user

    // On the first visit of step 3, preselect exactly the required documents
    if (leadRecord.currentScreen == Screen.STEP_3 && vm.isRegistrationStarted.not()) {
        // Set first, so later calls leave isAccepted as buildItems returns it.
        vm.isRegistrationStarted = true

        builderResult.items.forEach {
            it.isAccepted = it.isRequired
        }
    }

    vm.setState {
        copy(documents = builderResult.items)
    }
    vm.setState {
        ContestLambda(5, vm).invoke(this) as LeadStep2State
    }
}
