/*
 * Holds the screen's state as an immutable value. The defaults describe the starting screen: no
 * country code, idle, verify hidden, an error built from three false flags, and confirm disabled.
 */
package app.phone.add

import app.phone.PhoneNumberError

data class PhoneAddState(
    val countryCode: String = "",
    val isInProgress: Boolean = false,
    val isVerifyVisible: Boolean = false,
    val phoneNumberError: PhoneNumberError = PhoneNumberError(false, false, false),
    val isConfirmEnabled: Boolean = false
)
