/*
 * Pushes each value the flow emits into the binding's exchange rate view, cast to a nullable
 * ExchangeRateView.State.
 */
package com.bravenor.ui.payment.transfer

import app.ui.binding2.ExchangeTransferBinding
import kotlinx.coroutines.flow.FlowCollector

class ExchangeRateStateCollector<T>(
    private val binding: ExchangeTransferBinding
) : FlowCollector<T> {
    override suspend fun emit(value: T) = binding.exchangeRateView.setState(value as ExchangeRateView.State?)
}
