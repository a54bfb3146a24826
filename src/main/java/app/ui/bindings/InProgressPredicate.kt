/*
 * Reads isInProgress from a PhoneVerifyState, exposed as a plain function object.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState

object InProgressPredicate : (PhoneVerifyState) -> Boolean {
    override fun invoke(state: PhoneVerifyState): Boolean {
        return state.isInProgress
    }
}
