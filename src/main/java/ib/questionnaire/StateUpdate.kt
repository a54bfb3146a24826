package ib.questionnaire

/**
 * Copies the view model's current step into the state.
 */
class StateUpdate(
    private val viewModel: IBQuestionnaireViewModel,
) : (IBQuestionnaireState) -> IBQuestionnaireState {
    /**
     * Reads currentStep when invoked, not when built, so a step change before the update is
     * applied is still picked up.
     */
    override fun invoke(it: IBQuestionnaireState): IBQuestionnaireState {
        return it.copy(
            currentStep = viewModel.currentStep,
        )
    }
}
