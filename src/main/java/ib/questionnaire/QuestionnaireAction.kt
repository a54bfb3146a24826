/*
 * Lists every one-off event the questionnaire can emit. QuestionnaireActionHandler turns each
 * event into navigation, a snackbar or an opened URL.
 */
package ib.questionnaire

import com.bravenor.domain.model.ib.CompleteUserIbProgram

sealed class QuestionnaireAction {

    data object NavigateBack : QuestionnaireAction()

    data class ShowError(val e: Exception) : QuestionnaireAction()

    data class NavigateToLegalUrl(val url: String) : QuestionnaireAction()

    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String
    ) : QuestionnaireAction()

    /**
     * selectedIndex is passed on to the dialog as the current choice. The index a user picks comes
     * back through SingleChoiceResultHandler.
     */
    data class NavigateToSingleChoiceDialog(
        val items: List<String>,
        val selectedIndex: Int,
        val title: String
    ) : QuestionnaireAction()

    data class NavigateToInfoDialog(
        val title: String,
        val message: String
    ) : QuestionnaireAction()

    data class NavigateToThankYouPage(
        val completeUserIbProgram: CompleteUserIbProgram
    ) : QuestionnaireAction()

}
