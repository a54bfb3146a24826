/*
 * Reads the nullable amount ErrorModel from a PaymentDetailsState.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object AmountErrorGetter : Function1<PaymentDetailsState, ErrorModel?> {
    override fun invoke(state: PaymentDetailsState) = state.amountError
}
