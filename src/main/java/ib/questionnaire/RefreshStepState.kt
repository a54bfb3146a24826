package ib.questionnaire

/**
 * Enables Next once every mandatory question of the view model's current step has an answer.
 */
class RefreshStepState(
    private val viewModel: IBQuestionnaireViewModel,
) : (IBQuestionnaireState) -> IBQuestionnaireState {

    override fun invoke(state: IBQuestionnaireState): IBQuestionnaireState {
        val questions = when (viewModel.currentStep) {
            1 -> state.stepOneQuestions
            2 -> state.stepTwoQuestions
            3 -> state.stepThreeQuestions
            else -> state.stepFourQuestions
        }.items
        return state.copy(
            currentStep = viewModel.currentStep,
            isNextButtonEnabled = questions.filter { it.isFieldMandatory }.all { it.isAnswerSelected },
        )
    }
}
