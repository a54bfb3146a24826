/*
 * Reads the nullable crypto description visibility flag from a PaymentDetailsState.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object CryptoDescriptionGetter : Function1<PaymentDetailsState, Boolean?> {
    override fun invoke(state: PaymentDetailsState) = state.isCryptoDescriptionVisible
}
