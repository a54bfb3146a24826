/*
 * Navigates to user phone verification for the clicked phone after a short pause.
 */
package phone2

import com.bravenor.domain.model.user.UserPhoneNumber
import com.bravenor.ui.phone.PhoneAction
import com.bravenor.ui.phone.PhoneNumbersViewModel
import com.bravenor.ui.phone.PhoneVerificationMode
import kotlinx.coroutines.delay

suspend fun PhoneNumbersViewModel.verifyClickedCoroutine(phone: UserPhoneNumber?) {
    delay(100L)
    // A null phone or id sends no navigation, though the 100 ms delay still runs.
    phone?.id?.let {
        sendAction(
            PhoneAction.NavigateToVerify(
                PhoneVerificationMode.User(
                    it,
                ),
            ),
        )
    }
}
