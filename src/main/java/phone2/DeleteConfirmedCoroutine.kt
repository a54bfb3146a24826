/*
 * Deletes a confirmed phone number, showing progress around the call; success refreshes the user
 * and failure sends a ShowError action.
 */
package phone2

import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.phone.PhoneAction
import com.bravenor.ui.phone.PhoneNumbersViewModel
import phone.DeletePhoneUseCase

suspend fun PhoneNumbersViewModel.deleteConfirmedCoroutine(phoneToDelete: UserPhoneNumber?) {
    // A null phone returns before progress starts, so no state changes.
    if (phoneToDelete == null) {
        return
    }
    setState(PhoneStateStartProgress)
    when (val result = deletePhoneUseCase(phoneToDelete)) {
        is DeletePhoneUseCase.DeletePhoneResult.DeletePhoneResultSuccess -> refreshUserUseCase()
        is DeletePhoneUseCase.DeletePhoneResult.Error -> sendAction(PhoneAction.ShowError(result.e))
    }
    setState(PhoneStateStopProgress)
}
