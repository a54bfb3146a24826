package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda

// Clears the in-progress flag and keeps the rest of the state.
class ResetStateUpdater(arity: Int) : Lambda<PaymentAgentConfirmationState>(arity), (PaymentAgentConfirmationState) -> PaymentAgentConfirmationState {

    /**
     * Uses copy, so provider, agent and isAcceptEnabled are kept and only isInProgress changes.
     */
    override fun invoke(state: PaymentAgentConfirmationState): PaymentAgentConfirmationState {
        return state.copy(isInProgress = false)
    }

    companion object {
        @JvmField
        val INSTANCE = ResetStateUpdater(1)
    }
}
