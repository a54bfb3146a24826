/*
 * Pushes each emitted list of payment messages into the fragment's info adapter, and shows the
 * message list once it has items.
 */
package app.payment.details

import androidx.core.view.isVisible
import app.ui.binding2.CheckoutFormBinding
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import kotlinx.coroutines.flow.FlowCollector

class PaymentMessageCollector<T> constructor(
    private val binding: CheckoutFormBinding,
    private val fragment: PaymentDetailsBaseFragment,
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        val messages = value as List<PaymentDetailsState.PaymentMessage>
        // An empty list never hides the recycler view, so once shown it stays visible; the adapter
        // still receives the empty list.
        if (messages.isNotEmpty()) {
            binding.messageRecyclerView.isVisible = true
        }
        fragment.infoAdapter?.submitList(messages)
    }
}
