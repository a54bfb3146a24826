/*
 * Maps multi-action sheet buttons on the third lead step. The first submits the form, the second
 * opens support contact, the third focuses the email field and the fourth does nothing.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import androidx.lifecycle.viewModelScope
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import kotlinx.coroutines.launch

class LeadStep3SheetSubmitHandler(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : Function1<MultiActionSheetDialog.MultiActionResult, Unit> {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        when (result) {
            is MultiActionSheetDialog.MultiActionResult.FirstButtonClicked -> {
                val viewModel = fragment.stepViewModel
                // If the form is invalid, the first button does nothing.
                if (viewModel.isFormValid()) {
                    // The in-progress flag is set before the user record is updated and the lead
                    // record creation is launched, so the state shows progress while that
                    // coroutine runs.
                    viewModel.setState { copy(isInProgress = true) }
                    viewModel.updateUserRecord()
                    viewModel.viewModelScope.launch { viewModel.createLeadRecord(true) }
                }
            }
            is MultiActionSheetDialog.MultiActionResult.SecondButtonClicked -> fragment.stepViewModel.openSupportContact()
            is MultiActionSheetDialog.MultiActionResult.ThirdButtonClicked -> {
                binding.emailLayout.requestFocus()
            }
            is MultiActionSheetDialog.MultiActionResult.FourthButtonClicked -> Unit
        }
    }
}
