/*
 * Exposes a phone-verify state's resend countdown seconds as a nullable untyped value.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object ResendCounterSecondsMapper : (PhoneVerifyState) -> Any? {
    override fun invoke(state: PhoneVerifyState) = state.resendCounterSeconds
}
