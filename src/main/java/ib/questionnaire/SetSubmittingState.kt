package ib.questionnaire

/**
 * Set the loading flag on the state.
 */
object SetSubmittingState : (QuestionnaireState) -> QuestionnaireState {
    /**
     * Only isInProgress changes; every other field is kept by copy.
     */
    override fun invoke(state: QuestionnaireState): QuestionnaireState =
        state.copy(isInProgress = true)
}
