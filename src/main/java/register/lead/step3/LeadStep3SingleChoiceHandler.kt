/*
 * Stores the language chosen in a single-choice sheet on the third lead step's view model and
 * shows its name in the state.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

class LeadStep3SingleChoiceHandler(
    private val fragment: LeadStep3Fragment,
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {

    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            val viewModel = fragment.stepViewModel
            // selectedIndex indexes the view model's languages list. Other result types change
            // nothing.
            viewModel.selectedLanguage = viewModel.languages[result.selectedIndex]
            viewModel.setState { copy(language = viewModel.selectedLanguage!!.name) }
        }
    }
}
