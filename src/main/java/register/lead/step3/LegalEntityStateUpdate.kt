package register.lead.step3

import ui.util.AppFormatters

/**
 * State update lambda to set the legal entity field from the selected country
 */
internal class LegalEntityStateUpdate(private val viewModel: LeadStep3ViewModel) : (LeadStep3State) -> LeadStep3State {
    /**
     * Form validity and the existing user flag are read from the view model when the update runs,
     * not when it is built.
     */
    override fun invoke(currentState: LeadStep3State) = currentState.copy(
        countryCode = AppFormatters.phoneCodeWithFlag(viewModel.selectedCountry),
        isNextButtonEnabled = viewModel.isFormValid(),
        isInProgress = viewModel.hasMissingOptions(),
    )
}
