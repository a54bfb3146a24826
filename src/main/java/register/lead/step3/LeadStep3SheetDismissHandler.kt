/*
 * Handles a multi-action sheet result on the third lead step by either opening support contact or
 * deleting the user and moving to login.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import kotlinx.coroutines.launch

class LeadStep3SheetDismissHandler(
    private val fragment: LeadStep3Fragment,
) : Function1<MultiActionSheetDialog.MultiActionResult, Unit> {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        val viewModel = fragment.stepViewModel
        // Only SecondButtonClicked opens support. Every other result starts the deletion
        // coroutine.
        when (result is MultiActionSheetDialog.MultiActionResult.SecondButtonClicked) {
            false -> viewModel.viewModelScope.launch { viewModel.deleteUserAndMoveToLogin() }
            else -> viewModel.openSupportContact()
        }
    }
}
