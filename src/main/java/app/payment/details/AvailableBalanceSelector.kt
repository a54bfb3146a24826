/*
 * Shared single selector that reads the target balance from a payment details state's amount
 * state.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class AvailableBalanceSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.amountState.targetBalance

    companion object {
        @JvmField
        val INSTANCE = AvailableBalanceSelector(1)
    }
}
