package ib.questionnaire

import com.bravenor.domain.model.register.brisaren.TestQuestion
import ui.state.QuestionList

/**
 * Puts the given questions on the list of the state's current step; a step outside 1 to 4 leaves
 * the state unchanged.
 */
class SetStepQuestions(
    private val questions: List<TestQuestion>,
) : (IBQuestionnaireState) -> IBQuestionnaireState {

    override fun invoke(state: IBQuestionnaireState): IBQuestionnaireState =
        when (state.currentStep) {
            1 -> state.copy(stepOneQuestions = QuestionList(questions))
            2 -> state.copy(stepTwoQuestions = QuestionList(questions))
            3 -> state.copy(stepThreeQuestions = QuestionList(questions))
            4 -> state.copy(stepFourQuestions = QuestionList(questions))
            else -> state
        }
}
