/*
 * Immutable UI state for the phone-change screen, with derived flags for the send button, the
 * progress layout and the field error.
 */
package app.phonechange

import app.phone.PhoneNumberError
import com.bravenor.R

data class PhoneChangeState(
    val isInProgress: Boolean = false,
    val countryCode: String = "",
    val phoneNumberError: PhoneNumberError = PhoneNumberError(false, false, false),
    val isNextEnabled: Boolean = false,
    val phoneText: String = "",
) {
    /**
     * Example: next enabled while a request is in progress gives false, so send stays disabled
     * during the request.
     */
    val isSendButtonEnable: Boolean get() = isNextEnabled && !isInProgress
    val sendButtonText: Int get() = R.string.send
    val progressLayoutState: Boolean get() = isInProgress
    // The field's error, or null while the number has none.
    val error: PhoneNumberError? = phoneNumberError.takeIf { it.getErrorMessageRes() != null }
    val isErrorEnabled: Boolean get() = error != null
}
