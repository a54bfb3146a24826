package usecase

import app.usecase2.ExchangeRateHolder
import app.usecase2.ExchangeRateOnIntervalUseCaseJob
import exchangerate.ExchangeRateApi.ExchangeRateResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits the rate between two currencies once, or every minute while repeat is set.
 */
class GetExchangeRateOnIntervalUseCase(
    private val exchangeRateHolder: ExchangeRateHolder,
) {
    operator fun invoke(baseCurrency: String, quoteCurrency: String, repeat: Boolean): Flow<ExchangeRateResult> =
        flow {
            ExchangeRateOnIntervalUseCaseJob(exchangeRateHolder, baseCurrency, quoteCurrency, repeat).invoke(this)
        }
}
