/*
 * Shared selector that maps a payment details state to its prepared exchange rate text, through
 * one INSTANCE.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class ExchangeRateSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.exchangeRateText

    companion object {
        @JvmField
        val INSTANCE = ExchangeRateSelector(1)
    }
}
