/*
 * Reads the nullable PaymentProvider from a PaymentDetailsState, for observers of that field.
 */
package app.payment.details

import com.bravenor.domain.model.paymentprovider.PaymentProvider
import kotlin.jvm.functions.Function1

internal object ProviderGetter : Function1<PaymentDetailsState, PaymentProvider?> {
    override fun invoke(state: PaymentDetailsState) = state.provider
}
