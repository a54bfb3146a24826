package register.lead.step3

/**
 * State update lambda that sets the email error flags for a non-empty input
 */
internal class InputValidityUpdate(
    private val isPrimary: Boolean,
    private val viewModel: LeadStep3ViewModel,
    private val input: String,
) : (LeadStep3State) -> LeadStep3State {
    /**
     * At most one of the two flags is set, and an empty input clears both. Form validity is
     * recomputed on every call.
     */
    override fun invoke(currentState: LeadStep3State) = currentState.copy(
        showEmailError = !isPrimary && input.isNotEmpty(),
        showEmailValid = isPrimary && input.isNotEmpty(),
        isNextButtonEnabled = viewModel.isFormValid(),
    )
}
