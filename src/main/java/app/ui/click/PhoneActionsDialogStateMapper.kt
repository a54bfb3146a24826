/*
 * Builds dialog state from a phone number and ignores the incoming state. The title is the number
 * with its country code. Setting a number as primary needs a non-primary number, and deleting also
 * needs it not flagged isUsedIn2FA.
 */
package app.ui.click

import com.bravenor.domain.model.user.UserPhoneNumber

class PhoneActionsDialogStateMapper(
    val phoneNumber: UserPhoneNumber,
    val isVerifyButtonEnabled: Boolean,
) : (PhoneActionsDialogState) -> PhoneActionsDialogState {
    override fun invoke(state: PhoneActionsDialogState) = PhoneActionsDialogState(
        title = phoneNumber.numberWithCountryCode,
        isPrimaryButtonEnabled = !phoneNumber.isPrimary,
        isVerifyButtonEnabled = isVerifyButtonEnabled,
        isDeleteButtonEnabled = !phoneNumber.isPrimary && !phoneNumber.isUsedIn2FA,
    )
}
