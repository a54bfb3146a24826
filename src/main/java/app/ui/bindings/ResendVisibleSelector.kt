/*
 * Returns whether a phone-verify state marks the resend control visible.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object ResendVisibleSelector : (PhoneVerifyState) -> Boolean {
    override fun invoke(state: PhoneVerifyState) = state.isResendVisible
}
