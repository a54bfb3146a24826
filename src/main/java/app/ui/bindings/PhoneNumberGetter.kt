/*
 * Returns phoneNumber from a PhoneVerifyState as Any?, exposed as a function object.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object PhoneNumberGetter : (PhoneVerifyState) -> Any? {
    override fun invoke(state: PhoneVerifyState): Any? {
        return state.phoneNumber
    }
}
