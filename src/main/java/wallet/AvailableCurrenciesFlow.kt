/*
 * Adapts a StateFlow of currency code strings into a flow of Currency lists by wrapping the
 * downstream collector.
 */
package wallet

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import java.util.Currency

/**
 * Maps each upstream list to a list of [Currency].
 */
class AvailableCurrenciesFlow(
    private val upstream: StateFlow<List<String>>
) : Flow<List<Currency>> {

    override suspend fun collect(collector: FlowCollector<List<Currency>>) =
        upstream.collect(AvailableCurrenciesCollector(collector))

    private class AvailableCurrenciesCollector(
        private val downstream: FlowCollector<List<Currency>>
    ) : FlowCollector<List<String>> {

        // Currency.getInstance throws on a code it does not recognize, so one bad entry fails the
        // whole collection.
        override suspend fun emit(value: List<String>) =
            downstream.emit(value.map { Currency.getInstance(it) })
    }
}
