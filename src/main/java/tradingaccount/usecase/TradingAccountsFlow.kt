/*
 * Turns a StateFlow of untyped items into a flow of domain trading accounts. Each collect call
 * subscribes to the upstream through a private collector. For every emitted list, that collector
 * keeps only the TradingAccountResponse entries and maps each one with toTradingAccount before
 * forwarding the result.
 */
package tradingaccount.usecase

import com.bravenor.data.remote.entity.response.tradingaccount.TradingAccountResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import trading.mapping.toTradingAccount
import trading.product.TradingAccount

class TradingAccountsFlow(
    private val upstream: StateFlow<List<Any?>>,
) : Flow<List<TradingAccount>> {

    override suspend fun collect(collector: FlowCollector<List<TradingAccount>>) {
        upstream.collect(TradingAccountsCollector(collector))
    }

    private class TradingAccountsCollector(
        private val collector: FlowCollector<List<TradingAccount>>,
    ) : FlowCollector<List<Any?>> {

        override suspend fun emit(value: List<Any?>) {
            // Other element types and nulls are dropped silently, so an upstream list of a
            // response, a null and a string emits a one-item list.
            collector.emit(value.filterIsInstance<TradingAccountResponse>().map { it.toTradingAccount() })
        }
    }
}
