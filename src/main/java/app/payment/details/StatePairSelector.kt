/*
 * Pairs the state's amount with the amount state's currency, so one selector reads both values
 * together.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class StatePairSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = Pair(state.amount, state.amountState.amountCurrency)

    companion object {
        @JvmField
        val INSTANCE = StatePairSelector(1)
    }
}
