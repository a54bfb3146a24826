/*
 * Turns a multi-action sheet result on the third lead step into either a support contact or a user
 * deletion followed by login.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import kotlinx.coroutines.launch

class LeadStep3SheetResultHandler(
    private val fragment: LeadStep3Fragment,
) : Function1<MultiActionSheetDialog.MultiActionResult, Unit> {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        val viewModel = fragment.stepViewModel
        // The deletion runs in viewModelScope for every result except SecondButtonClicked,
        // including the first, third and fourth buttons.
        when (result is MultiActionSheetDialog.MultiActionResult.SecondButtonClicked) {
            false -> viewModel.viewModelScope.launch { viewModel.deleteUserAndMoveToLogin() }
            else -> viewModel.openSupportContact()
        }
    }
}
