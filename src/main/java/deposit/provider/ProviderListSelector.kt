/*
 * Reads the list of providers to show out of a payment provider state.
 */
package deposit.provider

import com.bravenor.domain.model.paymentprovider.PaymentProvider

object ProviderListSelector : (PaymentProviderState) -> List<PaymentProvider> {
    override fun invoke(state: PaymentProviderState): List<PaymentProvider> = state.providerList
}
