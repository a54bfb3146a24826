/*
 * Adapts a two-argument callback to the view model, passing the question code and the possibly
 * null text to answerFreeText.
 */
package app.brisaren.ui

import ib.questionnaire.IBQuestionnaireViewModel
import kotlin.jvm.internal.Lambda

class ResetAnswerLambda(val viewModel: IBQuestionnaireViewModel) : Lambda<Unit>(2), Function2<String, String?, Unit> {

    override fun invoke(questionCode: String, answerName: String?) {
        this.viewModel.answerFreeText(questionCode, answerName)
    }
}
