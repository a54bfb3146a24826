/*
 * Reads the nullable AmountState from a PaymentDetailsState.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object AmountStateGetter : Function1<PaymentDetailsState, AmountState?> {
    override fun invoke(state: PaymentDetailsState) = state.amountState
}
