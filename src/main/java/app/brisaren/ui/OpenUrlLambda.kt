/*
 * Wraps the given url in a NavigateToLegalUrl action and hands that action to the view model's
 * sendAction as a one-argument callback.
 */
package app.brisaren.ui

import ib.questionnaire.IBQuestionnaireViewModel
import ib.questionnaire.QuestionnaireAction
import kotlin.jvm.internal.Lambda

class OpenUrlLambda(val viewModel: IBQuestionnaireViewModel) : Lambda<Unit>(1), Function1<String, Unit> {

    override fun invoke(url: String) {
        this.viewModel.sendAction(QuestionnaireAction.NavigateToLegalUrl(url))
    }
}
