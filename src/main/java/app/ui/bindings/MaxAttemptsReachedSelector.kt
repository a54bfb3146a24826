/*
 * Returns whether a phone-verify state reports the maximum attempts reached.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object MaxAttemptsReachedSelector : (PhoneVerifyState) -> Boolean {
    override fun invoke(state: PhoneVerifyState) = state.isMaxAttemptsReached
}
