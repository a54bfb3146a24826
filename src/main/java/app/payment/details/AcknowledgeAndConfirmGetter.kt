/*
 * Pairs the acknowledge checkbox's visibility with the confirm button's visibility, so both are
 * observed as one value.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object AcknowledgeAndConfirmGetter : Function1<PaymentDetailsState, Pair<Boolean?, Boolean?>?> {
    override fun invoke(state: PaymentDetailsState) = state.isAcknowledgeTextCheckboxVisible to
        state.isConfirmButtonVisible
}
