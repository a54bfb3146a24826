package app.pellatra

import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import stream.ValueCollector

/**
 * Pushes each emitted item list into the fragment's payment adapter.
 */
class PaymentListCollector<T>(
    private val fragment: DepositPellaTraFragment
) : ValueCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun onValue(value: T) {
        // The value must be a list of items or null; any other type throws a ClassCastException.
        fragment.paymentAdapter.submitList(value as List<DepositPellaTraState.Item>?)
    }
}
