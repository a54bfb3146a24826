package app.ui.click

import com.bravenor.domain.model.user.UserPhoneNumber

/**
 * Closed set of actions on a phone number dialog; three of them carry the affected number, and
 * three are plain objects.
 */
sealed class PhoneAction {
    data class DeletePhone(val phoneNumber: UserPhoneNumber) : PhoneAction()
    data class SetPhoneAsPrimary(val phoneNumber: UserPhoneNumber) : PhoneAction()
    object ResendCode : PhoneAction()
    object DismissDialog : PhoneAction()
    object RetryVerification : PhoneAction()
    data class VerifyPhone(val phoneNumber: UserPhoneNumber) : PhoneAction()
}
