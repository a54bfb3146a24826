/*
 * Reads whether accept is enabled from a confirmation state; INSTANCE is one shared, stateless
 * instance that callers can reuse.
 */
package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda

class IsAcceptEnabledGetter(arity: Int) : Lambda<Boolean>(arity), (PaymentAgentConfirmationState) -> Boolean {

    override fun invoke(state: PaymentAgentConfirmationState): Boolean {
        return state.isAcceptEnabled
    }

    companion object {
        @JvmField
        val INSTANCE = IsAcceptEnabledGetter(1)
    }
}
