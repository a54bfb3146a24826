/*
 * Lists the destinations a payment-provider screen can lead to. Each subclass carries only the
 * data its target needs, and an error carries the exception itself.
 */
package deposit.provider

import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider

sealed class PaymentProviderDestination {
    data class ShowError(val e: Exception) : PaymentProviderDestination()
    data class NavigateToAgentConfirmation(val paymentProvider: PaymentProvider, val paymentAgent: PaymentAgent) : PaymentProviderDestination()
    data class NavigateToLiveChat(val visitorName: String, val visitorEmail: String, val groupId: String) : PaymentProviderDestination()
    /**
     * paymentAgent is nullable here but not in NavigateToAgentConfirmation, so a transaction can
     * be opened with no agent.
     */
    data class NavigateToTransaction(val paymentProvider: PaymentProvider, val paymentAgent: PaymentAgent?) : PaymentProviderDestination()
}
