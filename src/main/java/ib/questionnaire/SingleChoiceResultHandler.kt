/*
 * Receives results from the single-choice sheet opened by the questionnaire and forwards the
 * chosen index to the questionnaire view model.
 */
package ib.questionnaire

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog.SingleChoiceResult
import com.bravenor.ui.settings.ib.registration.questionnaire.IBQuestionnaireFragment

class SingleChoiceResultHandler(private val fragment: IBQuestionnaireFragment) :
    (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {

    override fun invoke(result: SingleChoiceResult) {
        // Results other than a checked choice are ignored.
        if (result is SingleChoiceResult.SingleChoiceChecked) {
            fragment.viewModel.selectSingleChoice(result.selectedIndex)
        }
    }
}
