/*
 * Carries out questionnaire actions against the IBQuestionnaireFragment it wraps. The when covers
 * every QuestionnaireAction subtype, so adding a subtype forces a new branch. Apart from the back
 * action, error and URL actions, the destinations go through navigateWhenResumed.
 */
package ib.questionnaire

import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.ui.settings.ib.registration.questionnaire.IBQuestionnaireFragment
import com.bravenor.ui.settings.ib.registration.questionnaire.ThankYouDirections
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbar

class QuestionnaireActionHandler(private val fragment: IBQuestionnaireFragment) :
    (QuestionnaireAction) -> Unit {

    /**
     * The when is exhaustive over the sealed class. It needs no else branch.
     */
    override fun invoke(action: QuestionnaireAction) {
        when (action) {
            is QuestionnaireAction.NavigateBack -> {
                // The back action pops the fragment's own NavController back stack directly rather
                // than through navigateWhenResumed.
                fragment.findNavController().popBackStack()
            }
            is QuestionnaireAction.NavigateToThankYouPage -> {
                fragment.navigateWhenResumed(
                    ThankYouDirections.actionThankYou(action.completeUserIbProgram)
                )
            }
            is QuestionnaireAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is QuestionnaireAction.NavigateToLegalUrl -> {
                fragment.openUrl(action.url)
            }
            is QuestionnaireAction.NavigateToLiveChat -> {
                // The constant "Screen=IB Questionnaire" string is passed along with the visitor
                // fields. It tags the chat with this screen.
                fragment.navigateWhenResumed(
                    DialogDirections.liveChat(
                        action.visitorName,
                        action.visitorEmail,
                        action.groupId,
                        "Screen=IB Questionnaire"
                    )
                )
            }
            is QuestionnaireAction.NavigateToSingleChoiceDialog -> {
                // The key "dialog_select_answer" is fixed, and the item list is converted to an
                // array. Only the title, items and selectedIndex vary; the other positional
                // arguments are constants.
                fragment.navigateWhenResumed(
                    DialogDirections.singleChoiceDialog(
                        "dialog_select_answer",
                        action.title,
                        action.items.toTypedArray(),
                        0,
                        null,
                        action.selectedIndex,
                        null,
                        true
                    )
                )
            }
            is QuestionnaireAction.NavigateToInfoDialog -> {
                // Info dialogs reuse the fixed key "dialog_ib_info" and show the platform's OK
                // string as their only labelled button.
                fragment.navigateWhenResumed(
                    DialogDirections.alertDialog(
                        "dialog_ib_info",
                        action.title,
                        action.message,
                        null,
                        android.R.string.ok,
                        0,
                        true,
                        null
                    )
                )
            }
        }
    }
}
