/*
 * Maps a payment details state to its provider's fee, giving null when no provider is set.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class FeeSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.provider?.fee

    companion object {
        @JvmField
        val INSTANCE = FeeSelector(1)
    }
}
