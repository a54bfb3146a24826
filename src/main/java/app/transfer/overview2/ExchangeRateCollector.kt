/*
 * Shows each emitted exchange rate in the transfer overview's exchange rate view as a Success
 * state.
 */
package app.transfer.overview2

import app.ui.binding2.TransferOverviewBinding
import com.bravenor.domain.model.transfer.ExchangeRate
import com.bravenor.ui.payment.transfer.ExchangeRateView
import kotlinx.coroutines.flow.FlowCollector

internal class ExchangeRateCollector<T>(
    private val binding: TransferOverviewBinding
) : FlowCollector<T>{
    /**
     * A null emission leaves the view unchanged, and a non-null value that is not an ExchangeRate
     * throws ClassCastException.
     */
    override suspend fun emit(value: T) {
        (value as ExchangeRate?)?.let { exchangeRate ->
            binding.exchangeRateView.setState(ExchangeRateView.State.Success(
                exchangeRate = exchangeRate))
        }
    }
}
