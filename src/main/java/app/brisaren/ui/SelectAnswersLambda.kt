/*
 * Adapts a two-argument callback to the view model, passing the question code and the list of
 * answer names to answerMultipleSelect.
 */
package app.brisaren.ui

import ib.questionnaire.IBQuestionnaireViewModel
import kotlin.jvm.internal.Lambda

class SelectAnswersLambda(val viewModel: IBQuestionnaireViewModel) : Lambda<Unit>(2), Function2<String, List<String>, Unit> {

    override fun invoke(questionCode: String, answerName: List<String>) {
        this.viewModel.answerMultipleSelect(questionCode, answerName)
    }
}
