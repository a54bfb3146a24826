/*
 * Feeds each emitted value, cast to a list of detail items, into the fragment's adapter; a null
 * value clears the list.
 */
package app.pellatra

import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import kotlinx.coroutines.flow.FlowCollector

class PaymentListCollector<T>(
    private val fragment: DepositPellaTraFragment
) : FlowCollector<T> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) {
        fragment.adapter.submitList(value as List<PellaTraState.Item>?)
    }
}
