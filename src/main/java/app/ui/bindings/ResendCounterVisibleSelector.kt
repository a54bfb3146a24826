/*
 * Returns whether a phone-verify state marks the resend countdown visible.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object ResendCounterVisibleSelector : (PhoneVerifyState) -> Boolean {
    override fun invoke(state: PhoneVerifyState) = state.isResendCounterVisible
}
