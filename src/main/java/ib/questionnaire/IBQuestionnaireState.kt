/*
 * Holds immutable UI state for a four-step questionnaire: a question list for each step, progress
 * and next-button flags, and the step position.
 */
package ib.questionnaire

import com.bravenor.domain.model.register.brisaren.TestQuestion
import ui.state.QuestionList

data class IBQuestionnaireState constructor(
    val isInProgress: Boolean,
    val isNextButtonEnabled: Boolean,
    val stepOneQuestions: QuestionList<TestQuestion>,
    val stepTwoQuestions: QuestionList<TestQuestion>,
    val stepThreeQuestions: QuestionList<TestQuestion>,
    val stepFourQuestions: QuestionList<TestQuestion>,
    val totNumberOfSteps: Int,
    val currentStep: Int
) {

    /**
     * A fresh screen starts at step 1 of 4. It has empty lists and both flags false.
     */
    constructor() : this(
        isInProgress = false,
        isNextButtonEnabled = false,
        stepOneQuestions = QuestionList(),
        stepTwoQuestions = QuestionList(),
        stepThreeQuestions = QuestionList(),
        stepFourQuestions = QuestionList(),
        totNumberOfSteps = 4,
        currentStep = 1
    )
}
