/*
 * Turns the cancel-registration sheet's result into the cancel flow: only the primary button
 * starts it, and every other result is dropped.
 */
package emailverify

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.register.email.EmailVerifyFragment
import kotlinx.coroutines.launch

class CancelRegistrationConfirm(private val fragment: EmailVerifyFragment) :
    (AlertSheetDialog.ResultAction) -> Unit {

    override fun invoke(event: AlertSheetDialog.ResultAction) {
        when (event) {
            is AlertSheetDialog.ResultAction.PrimaryButtonClicked -> {
                with(fragment.viewModel) {
                    // The view model's scope owns this coroutine, not the fragment.
                    viewModelScope.launch {
                        cancelRegistrationCoroutine()
                    }
                }
            }

            else -> {}
        }
    }

}
