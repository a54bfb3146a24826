package app.phonechange

import app.phone.PhoneNumberError

/**
 * UI state for phone change; the defaults give an idle screen with Next disabled and no validation
 * errors.
 */
data class PhoneChangeState(
    val isInProgress: Boolean = false,
    val countryCode: String = "",
    val phoneNumberError: PhoneNumberError = PhoneNumberError(false, false, false),
    val isNextEnabled: Boolean = false,
)
