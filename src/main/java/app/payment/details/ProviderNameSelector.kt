/*
 * Maps a payment details state to the provider's method name, or null when the state has no
 * provider.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class ProviderNameSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.provider?.methodName

    companion object {
        @JvmField
        val INSTANCE = ProviderNameSelector(1)
    }
}
