/*
 * Reads isSkipVisible from a PhoneVerifyState, exposed as a plain function object.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object SkipVisiblePredicate : (PhoneVerifyState) -> Boolean {
    override fun invoke(state: PhoneVerifyState): Boolean {
        return state.isSkipVisible
    }
}
