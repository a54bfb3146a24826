/*
 * Reducer that writes one validation result into the state: the error flags, whether next is
 * enabled, and the formatted country code.
 */
package app.phonechange

import app.phone.PhoneNumberError
import ui.util.AppFormatters

class PhoneNumberValidationUpdate(
    private val viewModel: PhoneChangeViewModel,
    private val validationState: PhoneNumberError,
    private val isValid: Boolean,
) : (PhoneChangeState) -> PhoneChangeState {
    /**
     * selectedCountry is read when the reducer runs, not when it is constructed.
     */
    override fun invoke(previousState: PhoneChangeState) =
        previousState.copy(
            countryCode = AppFormatters.phoneCodeWithFlag(viewModel.selectedCountry),
            phoneNumberError = validationState,
            isNextEnabled = isValid,
        )
}
