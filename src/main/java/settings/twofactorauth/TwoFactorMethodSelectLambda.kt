/*
 * Handles the result of the phone-choice sheet for two-factor settings. A checked result passes
 * the chosen index to the phone-selected handler in the view model's scope. Any other result hides
 * the SMS method and republishes the state.
 */
package settings.twofactorauth

import androidx.lifecycle.viewModelScope
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsFragment
import kotlinx.coroutines.launch

internal class TwoFactorMethodSelectLambda(private val fragment: TwoFactorAuthSettingsFragment) : (Any?) -> Unit {
    override fun invoke(selectedMethodResult: Any?) {
        with(fragment) {
            // This cast throws for any other result type, including null.
            selectedMethodResult as SingleChoiceSheetDialog.SingleChoiceResult

            when (selectedMethodResult) {
                is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked -> {
                    val selectedPhoneIndex = selectedMethodResult.selectedIndex
                    settingsViewModel.viewModelScope.launch {
                        PhoneSelectedHandler(settingsViewModel, selectedPhoneIndex)()
                    }
                }

                else -> {
                    // This edits only the working copy, so refreshState below is required for the
                    // screen to see it.
                    settingsViewModel.smsMethodState = settingsViewModel.smsMethodState.copy(
                        isVisible = false
                    )
                    settingsViewModel.refreshState()
                }
            }
        }
    }
}
