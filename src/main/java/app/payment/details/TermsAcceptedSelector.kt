/*
 * Reads from a payment details state whether the terms are accepted; INSTANCE is the single shared
 * selector.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class TermsAcceptedSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.isTermsAccepted

    companion object {
        @JvmField
        val INSTANCE = TermsAcceptedSelector(1)
    }
}
