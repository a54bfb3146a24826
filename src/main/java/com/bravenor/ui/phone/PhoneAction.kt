/*
 * One-shot commands the phone-numbers view model emits, which PhoneFragment turns into an error
 * snackbar or a navigation step.
 */
package com.bravenor.ui.phone

import com.bravenor.domain.model.user.UserPhoneNumber

sealed class PhoneAction {
    data class ShowError(val e: Exception) : PhoneAction()
    data class NavigateToActions(val phoneNumber: UserPhoneNumber) : PhoneAction()
    data class NavigateToVerify(val mode: PhoneVerificationMode.User) : PhoneAction()
    object NavigateBack : PhoneAction()
}
