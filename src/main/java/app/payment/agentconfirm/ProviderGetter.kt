/*
 * Reads the payment provider from a confirmation state, or null if none is set; INSTANCE is one
 * shared, stateless instance that callers can reuse.
 */
package app.payment.agentconfirm

import kotlin.jvm.internal.Lambda
import com.bravenor.domain.model.paymentprovider.PaymentProvider

class ProviderGetter(arity: Int) : Lambda<PaymentProvider?>(arity), (PaymentAgentConfirmationState) -> PaymentProvider? {

    override fun invoke(state: PaymentAgentConfirmationState): PaymentProvider? {
        return state.provider
    }

    companion object {
        @JvmField
        val INSTANCE = ProviderGetter(1)
    }
}
