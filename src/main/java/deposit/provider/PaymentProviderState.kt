/*
 * Immutable screen state; defaults are empty and in progress, so the overlay shows before loading.
 */
package deposit.provider

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.paymentprovider.PaymentProvider

data class PaymentProviderState(
    val providerList: List<PaymentProvider> = emptyList(),
    val legalEntity: LegalEntity? = null,
    val isInProgress: Boolean = true,
)
