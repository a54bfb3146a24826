package app.payment.details

import kotlin.jvm.functions.Function1

internal object AgentGetter : Function1<PaymentDetailsState, Agent?> {
    /**
     * Selects the agent from the payment details state.
     */
    override fun invoke(state: PaymentDetailsState) = state.agent
}
