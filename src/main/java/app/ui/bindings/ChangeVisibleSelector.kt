/*
 * Returns whether a phone-verify state marks the change control visible.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object ChangeVisibleSelector : (PhoneVerifyState) -> Boolean {
    override fun invoke(state: PhoneVerifyState) = state.isChangeVisible
}
