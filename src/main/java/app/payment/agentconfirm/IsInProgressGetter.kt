/*
 * Reads the in-progress flag from a confirmation state; INSTANCE is one shared, stateless instance
 * that callers can reuse.
 */
package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda

class IsInProgressGetter(arity: Int) : Lambda<Boolean>(arity), (PaymentAgentConfirmationState) -> Boolean {

    override fun invoke(state: PaymentAgentConfirmationState): Boolean {
        return state.isInProgress
    }

    companion object {
        @JvmField
        val INSTANCE = IsInProgressGetter(1)
    }
}
