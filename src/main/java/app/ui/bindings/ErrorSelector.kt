/*
 * Returns the error field of a phone-verify state as a nullable value.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object ErrorSelector : (PhoneVerifyState) -> Any? {
    override fun invoke(state: PhoneVerifyState) = state.error
}
