package ib.questionnaire

/**
 * Remove the loading flag from the state.
 */
object ClearSubmittingState : (IBQuestionnaireState) -> IBQuestionnaireState {
    /**
     * Only isInProgress changes; every other field is kept by copy.
     */
    override fun invoke(state: IBQuestionnaireState): IBQuestionnaireState =
        state.copy(isInProgress = false)
}
