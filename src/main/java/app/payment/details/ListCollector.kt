/*
 * Forwards each emitted list of payment forms to the fragment's form adapter. While the adapter is
 * null, emitted lists are dropped.
 */
package app.payment.details

import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import kotlinx.coroutines.flow.FlowCollector

class ListCollector<T>(val fragment: PaymentDetailsBaseFragment) : FlowCollector<List<PaymentDetailsState.PaymentForm>> {
    override suspend fun emit(value: List<PaymentDetailsState.PaymentForm>) {
        fragment.formAdapter?.submitList(value)
    }
}
