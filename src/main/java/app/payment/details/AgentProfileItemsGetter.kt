/*
 * Reads the nullable list of PaymentAgentProfile items from a PaymentDetailsState, for observers
 * of that field.
 */
package app.payment.details

import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import kotlin.jvm.functions.Function1

internal object AgentProfileItemsGetter : Function1<PaymentDetailsState, List<PaymentAgentProfile>?> {
    override fun invoke(state: PaymentDetailsState) = state.agentProfileItems
}
