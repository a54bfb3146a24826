/*
 * Maps a payment details state to its isDetailsInProgress flag, exposed through one shared
 * INSTANCE.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class LoadingSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.isDetailsInProgress

    companion object {
        @JvmField
        val INSTANCE = LoadingSelector(1)
    }
}
