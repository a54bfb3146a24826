package ib.questionnaire

/**
 * Remove the loading flag from the state.
 */
object ClearSubmittingState : (QuestionnaireState) -> QuestionnaireState {
    /**
     * Only isInProgress changes; every other field is kept by copy.
     */
    override fun invoke(state: QuestionnaireState): QuestionnaireState =
        state.copy(isInProgress = false)
}
