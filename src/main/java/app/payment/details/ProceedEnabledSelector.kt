/*
 * Maps a payment details state to isConfirmEnabled, returned as Any? to fit the generic selector
 * type.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class ProceedEnabledSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.isConfirmEnabled

    companion object {
        @JvmField
        val INSTANCE = ProceedEnabledSelector(1)
    }
}
