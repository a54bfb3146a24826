/*
 * Adapts a two-argument callback to the view model, passing the question code and answer name
 * straight to selectAnswer.
 */
package app.brisaren.ui

import ib.questionnaire.IBQuestionnaireViewModel
import kotlin.jvm.internal.Lambda

class SelectAnswerLambda(val viewModel: IBQuestionnaireViewModel) : Lambda<Unit>(2), Function2<String, String, Unit> {

    override fun invoke(questionCode: String, answerName: String) {
        this.viewModel.selectAnswer(questionCode, answerName)
    }
}
