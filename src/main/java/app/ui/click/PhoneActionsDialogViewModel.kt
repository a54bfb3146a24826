/*
 * Holds dialog state, starting from all-disabled defaults, and the phone number, which must be set
 * before it is read.
 */
package app.ui.click

import app.ui3.BaseViewModel
import com.bravenor.domain.model.user.UserPhoneNumber

class PhoneActionsDialogViewModel : BaseViewModel<PhoneActionsDialogState, PhoneAction>(
    PhoneActionsDialogState(),
) {
    lateinit var phoneNumber: UserPhoneNumber
}
