package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Selector that maps a PhoneVerifyState to whether the skip option is visible.
 */
object SkipVisiblePredicate : Lambda<Boolean>(1), Function1<PhoneVerifyState, Boolean> {
    override fun invoke(state: PhoneVerifyState): Boolean {
        return (state as PhoneVerifyState).isSkipVisible
    }
}
