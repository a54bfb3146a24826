/*
 * Sets isInProgress on a PhoneVerifyState copy and, unlike the jobs' loading setters, keeps any
 * existing error.
 */
package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

internal object MarkVerifiedState : Function1<PhoneVerifyState, PhoneVerifyState>, Lambda<PhoneVerifyState>(1) {
    override fun invoke(state: PhoneVerifyState): PhoneVerifyState =
        state.copy(isInProgress = true)
}
