/*
 * Maps the buttons of a multi-action sheet to actions on the third lead step. The first focuses
 * the email field, the second opens support contact, the third navigates to login and the fourth
 * does nothing.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog

class LeadStep3MultiActionFocusHandler(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : Function1<MultiActionSheetDialog.MultiActionResult, Unit> {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        // The when covers all four result types.
        when (result) {
            is MultiActionSheetDialog.MultiActionResult.FirstButtonClicked -> binding.emailLayout.requestFocus()
            is MultiActionSheetDialog.MultiActionResult.SecondButtonClicked -> fragment.stepViewModel.openSupportContact()
            is MultiActionSheetDialog.MultiActionResult.ThirdButtonClicked -> {
                val viewModel = fragment.stepViewModel
                // Login receives the user's email, or an empty string when it is null.
                viewModel.sendAction(
                    LeadStep3Navigation.NavigateToLogin(
                        viewModel.user.email ?: "",
                    ),
                )
            }
            is MultiActionSheetDialog.MultiActionResult.FourthButtonClicked -> Unit
        }
    }
}
