package app.ui.bindings

import com.bravenor.ui.phone.verify.PhoneVerifyState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

/**
 * Selector that reads the phone number from a PhoneVerifyState; it may be null.
 */
object PhoneNumberGetter : Lambda<Any?>(1), Function1<PhoneVerifyState, Any?> {
    override fun invoke(state: PhoneVerifyState): Any? {
        return (state as PhoneVerifyState).phoneNumber
    }
}
