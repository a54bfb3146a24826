/*
 * Requests the latest exchange rate for the selected currency code and the provider target's
 * currency code. On success the rate is stored on the view model; on error an error effect is sent
 * and the error flag is set.
 */
package app.payment.details

import exchangerate.ExchangeRateApi
import kotlinx.coroutines.CoroutineScope

// Coroutine: UpdateExchangeRate
internal class UpdateExchangeRateCoroutine(private val viewModel: PaymentDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (
            val result = viewModel.getLatestExchangeRateUseCase(
                viewModel.selectedCurrencyCode,
                viewModel.providerTarget.currency.currencyCode,
            )
        ) {
            is ExchangeRateApi.ExchangeRateResult.Success -> {
                // A success replaces the stored rate but leaves any earlier exchangeRateError
                // value unchanged.
                viewModel.exchangeRate = result.output
            }
            is ExchangeRateApi.ExchangeRateResult.Error -> {
                viewModel.sendAction(PaymentEffect.ShowExchangeRateError(result.exception))
                viewModel.exchangeRateError = true
            }
        }
    }
}
