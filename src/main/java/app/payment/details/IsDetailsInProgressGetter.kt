/*
 * Reads the nullable isDetailsInProgress flag from a PaymentDetailsState.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object IsDetailsInProgressGetter : Function1<PaymentDetailsState, Boolean?> {
    override fun invoke(state: PaymentDetailsState) = state.isDetailsInProgress
}
