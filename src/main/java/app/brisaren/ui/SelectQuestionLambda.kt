/*
 * Records the given id on the view model, then finds the matching question among the test's
 * flattened questions and sends a single-choice dialog action built from its answer names,
 * selected index and name.
 */
package app.brisaren.ui

import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.register.brisaren.TestQuestion
import ib.questionnaire.IBQuestionnaireViewModel
import ib.questionnaire.QuestionnaireAction
import kotlin.jvm.internal.Lambda
import brisaren.flattenQuestions

class SelectQuestionLambda(val viewModel: IBQuestionnaireViewModel) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(questionId: String) {
        // Set before the lookup, so it keeps the new id even when there is no test or no matching
        // question.
        this.viewModel.referralCode = questionId
        val test: Test? = this.viewModel.test
        if (test != null) {
            val questions = test.flattenQuestions()
            val iterator = questions.iterator()
            var candidate: TestQuestion? = null
            // Linear scan that stops at the first question whose id equals questionId; when the
            // list runs out, candidate ends up null.
            while (true) {
                if (!iterator.hasNext()) {
                    candidate = null
                    break
                }
                candidate = iterator.next()
                if (candidate.id == questionId) {
                    break
                }
            }
            val question: TestQuestion? = candidate
            // Without a match, no action is sent.
            if (question != null) {
                val options: List<String> = IBQuestionnaireViewModel.answerNames(question.answers)
                val answerNamesList: List<String> = IBQuestionnaireViewModel.answerNames(question.answers)
                val selectedAnswerName: String? = question.selectedAnswerName
                // Position of the selected name in the answer names, e.g. names [A, B, C] with B
                // selected gives 1; a name not in the list gives -1.
                val selectedIndex = answerNamesList.indexOf(selectedAnswerName ?: "")
                val questionName = question.name
                val answerAction = QuestionnaireAction.NavigateToSingleChoiceDialog(options, selectedIndex, questionName)
                this.viewModel.sendAction(answerAction)
            }
        }
    }
}
