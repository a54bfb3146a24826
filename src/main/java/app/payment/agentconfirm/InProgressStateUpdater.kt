package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda

// Sets the in-progress flag and keeps the rest of the state.
class InProgressStateUpdater(arity: Int) : Lambda<PaymentAgentConfirmationState>(arity), (PaymentAgentConfirmationState) -> PaymentAgentConfirmationState {

    /**
     * Uses copy, so only isInProgress changes and the other fields stay as they were.
     */
    override fun invoke(state: PaymentAgentConfirmationState): PaymentAgentConfirmationState {
        return state.copy(isInProgress = true)
    }

    companion object {
        @JvmField
        val INSTANCE = InProgressStateUpdater(1)
    }
}
