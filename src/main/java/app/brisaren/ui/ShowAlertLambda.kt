/*
 * Forwards a title and message to the view model's showError as a two-argument callback.
 */
package app.brisaren.ui

import ib.questionnaire.IBQuestionnaireViewModel
import kotlin.jvm.internal.Lambda

class ShowAlertLambda(val viewModel: IBQuestionnaireViewModel) : Lambda<Unit>(2), Function2<String, String, Unit> {

    override fun invoke(title: String, message: String) {
        this.viewModel.showError(title, message)
    }
}
