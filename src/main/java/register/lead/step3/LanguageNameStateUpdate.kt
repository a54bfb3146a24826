package register.lead.step3

/**
 * State update lambda to set language name from selected language
 */
internal class LanguageNameStateUpdate(private val viewModel: LeadStep3ViewModel) : (LeadStep3State) -> LeadStep3State {
    /**
     * An empty string when no language is selected. Validity and the existing user flag are
     * recomputed.
     */
    override fun invoke(currentState: LeadStep3State) = currentState.copy(
        language = viewModel.selectedLanguage?.name ?: "",
        isNextButtonEnabled = viewModel.isFormValid(),
        isInProgress = viewModel.hasMissingOptions(),
    )
}
