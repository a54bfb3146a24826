/*
 * Maps multi-action sheet buttons on the third lead step. The first resends the email, the second
 * focuses the email field, the third opens support contact and the fourth navigates to login with
 * the user's email.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import androidx.lifecycle.viewModelScope
import app.ui.binding2.FormScreenBinding
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import kotlinx.coroutines.launch

class LeadStep3MultiActionHandler(
    private val fragment: LeadStep3Fragment,
    private val binding: FormScreenBinding,
) : Function1<MultiActionSheetDialog.MultiActionResult, Unit> {

    override fun invoke(result: MultiActionSheetDialog.MultiActionResult) {
        when (result) {
            is MultiActionSheetDialog.MultiActionResult.FirstButtonClicked -> {
                val viewModel = fragment.stepViewModel
                // The resend runs in viewModelScope, so it is not tied to the fragment's view and
                // is cancelled when the view model is cleared.
                viewModel.viewModelScope.launch { ResendEmailCoroutine(viewModel)() }
            }
            is MultiActionSheetDialog.MultiActionResult.SecondButtonClicked -> {
                binding.emailLayout.requestFocus()
            }
            is MultiActionSheetDialog.MultiActionResult.ThirdButtonClicked -> {
                val viewModel = fragment.stepViewModel
                viewModel.openSupportContact()
            }
            is MultiActionSheetDialog.MultiActionResult.FourthButtonClicked -> {
                val viewModel = fragment.stepViewModel
                // A null email is passed on as an empty string.
                viewModel.sendAction(
                    LeadStep3Navigation.NavigateToLogin(
                        viewModel.user.email ?: "",
                    ),
                )
            }
        }
    }
}
