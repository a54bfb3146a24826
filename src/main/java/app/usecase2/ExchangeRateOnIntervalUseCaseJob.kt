/*
 * Fetches the rate for one currency pair through the holder's latest-rate use case and emits each
 * result into the given collector. With repeat false exactly one value is emitted; otherwise the
 * loop ends only when the collecting coroutine is cancelled.
 */
package app.usecase2

import exchangerate.ExchangeRateApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class ExchangeRateOnIntervalUseCaseJob(
    private val exchangeRateHolder: ExchangeRateHolder,
    private val baseCurrency: String,
    private val quoteCurrency: String,
    private val repeat: Boolean
) {

    // Emits the current rate and, while repeating, fetches it again every minute
    suspend fun invoke(flowCollector: FlowCollector<ExchangeRateApi.ExchangeRateResult>) {
        while (true) {
            val exchangeRateResult = exchangeRateHolder.getLatestExchangeRateUseCase
                .invoke(baseCurrency, quoteCurrency)
            flowCollector.emit(exchangeRateResult)
            if (!repeat) {
                return
            }
            // Sixty thousand milliseconds is one minute; delay suspends without blocking a thread
            // and throws on cancellation, which is how the repeating loop stops.
            delay(60000L)
        }
    }
}
