/*
 * Reads the nullable exchange rate text, as a CharSequence, from a PaymentDetailsState.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object ExchangeRateTextGetter : Function1<PaymentDetailsState, CharSequence?> {
    override fun invoke(state: PaymentDetailsState) = state.exchangeRateText
}
