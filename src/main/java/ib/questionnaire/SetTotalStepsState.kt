package ib.questionnaire

/**
 * Set the total number of questionnaire steps on the state.
 */
object SetTotalStepsState : (IBQuestionnaireState) -> IBQuestionnaireState {
    /**
     * No error field is touched; only the step total is forced to 4, matching STEP_FOUR.
     */
    override fun invoke(state: IBQuestionnaireState): IBQuestionnaireState =
        state.copy(
            totNumberOfSteps = 4,
        )
}
