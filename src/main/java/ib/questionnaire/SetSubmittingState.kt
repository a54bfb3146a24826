package ib.questionnaire

/**
 * Set the loading flag on the state.
 */
object SetSubmittingState : (IBQuestionnaireState) -> IBQuestionnaireState {
    /**
     * Only isInProgress changes; every other field is kept by copy.
     */
    override fun invoke(state: IBQuestionnaireState): IBQuestionnaireState =
        state.copy(isInProgress = true)
}
