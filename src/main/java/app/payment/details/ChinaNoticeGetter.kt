/*
 * Reads the nullable isChinaUnionPayNoticeVisible flag from a PaymentDetailsState.
 */
package app.payment.details

import kotlin.jvm.functions.Function1

internal object ChinaNoticeGetter : Function1<PaymentDetailsState, Boolean?> {
    override fun invoke(state: PaymentDetailsState) = state.isChinaUnionPayNoticeVisible
}
