/*
 * Immutable screen state whose fields default to null or false; the updaters replace it by copying
 * with one changed flag.
 */
package app.payment.agentconfirm

import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider

data class PaymentAgentConfirmationState(
    val provider: PaymentProvider? = null,
    val agent: PaymentAgent? = null,
    val isInProgress: Boolean = false,
    val isAcceptEnabled: Boolean = false
)
