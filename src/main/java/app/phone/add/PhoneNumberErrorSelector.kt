/*
 * Projects a PhoneAddState onto its phone number error, for observers of that field alone.
 */
package app.phone.add

import app.phone.PhoneNumberError

internal object PhoneNumberErrorSelector : (PhoneAddState) -> PhoneNumberError {
    override fun invoke(state: PhoneAddState) = state.phoneNumberError
}
