/*
 * Reads the nullable isPaymentInProgress flag from a PaymentDetailsState.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object IsPaymentInProgressGetter : Function1<PaymentDetailsState, Boolean?> {
    override fun invoke(state: PaymentDetailsState) = state.isPaymentInProgress
}
