/*
 * Bundles the minimum and maximum amounts with the amount currency into a Triple, all read from
 * one payment details state.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class StateTripleSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? =
        Triple(state.minAmount, state.maxAmount, state.amountState.amountCurrency)

    companion object {
        @JvmField
        val INSTANCE = StateTripleSelector(1)
    }
}
