/*
 * Selector that reads the phone number error from a PhoneChangeState.
 */
package app.phonechange

import app.phone.PhoneNumberError

internal object PhoneNumberErrorSelector : (PhoneChangeState) -> PhoneNumberError {
    override fun invoke(state: PhoneChangeState): PhoneNumberError = state.phoneNumberError
}
