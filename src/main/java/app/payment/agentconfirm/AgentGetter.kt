/*
 * Reads the agent from a confirmation state, or null if none is set; INSTANCE is one shared,
 * stateless instance that callers can reuse.
 */
package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda
import com.bravenor.domain.model.paymentprovider.PaymentAgent

class AgentGetter(arity: Int) : Lambda<PaymentAgent?>(arity), (PaymentAgentConfirmationState) -> PaymentAgent? {

    override fun invoke(state: PaymentAgentConfirmationState): PaymentAgent? {
        return state.agent
    }

    companion object {
        @JvmField
        val INSTANCE = AgentGetter(1)
    }
}
