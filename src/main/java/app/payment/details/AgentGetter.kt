/*
 * Reads the nullable PaymentAgent held in a PaymentDetailsState, for collectors that observe it.
 */
package app.payment.details

import com.bravenor.domain.model.paymentprovider.PaymentAgent
import kotlin.jvm.functions.Function1

internal object AgentGetter : Function1<PaymentDetailsState, PaymentAgent?> {
    override fun invoke(state: PaymentDetailsState) = state.agent
}
