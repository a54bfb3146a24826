/*
 * Shared selector that maps a payment details state to its amount error message, or null when
 * there is no error.
 */
package app.payment.details

import kotlin.jvm.internal.Lambda

class ErrorMessageSelector(arity: Int) : Lambda<Any?>(arity), Function1<PaymentDetailsState, Any?> {
    override fun invoke(state: PaymentDetailsState): Any? = state.amountError?.message

    companion object {
        @JvmField
        val INSTANCE = ErrorMessageSelector(1)
    }
}
