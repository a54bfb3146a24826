/*
 * Makes a confirmed phone the primary one, showing progress around the call; success refreshes the
 * user and failure sends a ShowError action.
 */
package phone2

import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.phone.PhoneAction
import com.bravenor.ui.phone.PhoneNumbersViewModel
import phone.SetPrimaryPhoneUseCase

suspend fun PhoneNumbersViewModel.primaryConfirmedCoroutine(phoneToPrimary: UserPhoneNumber?) {
    if (phoneToPrimary == null) {
        return
    }
    setState(PhoneStateStartProgress)
    when (val result = setPrimaryPhoneUseCase(phoneToPrimary)) {
        is SetPrimaryPhoneUseCase.Result.Success -> refreshUserUseCase()
        is SetPrimaryPhoneUseCase.Result.Error -> sendAction(PhoneAction.ShowError(result.e))
    }
    // Reached after either result branch, clearing progress.
    setState(PhoneStateStopProgress)
}
