package app.payment.details

import kotlin.jvm.functions.Function1

internal object ProviderGetter : Function1<PaymentDetailsState, Provider?> {
    /**
     * Selects the provider from the payment details state.
     */
    override fun invoke(state: PaymentDetailsState) = state.provider
}
