/*
 * Reads the legal entity, possibly null, out of a payment provider state.
 */
package deposit.provider

import com.bravenor.common.LegalEntity

object LegalEntitySelector : (PaymentProviderState) -> LegalEntity? {
    override fun invoke(state: PaymentProviderState): LegalEntity? = state.legalEntity
}
