package app.payment.details

import app.exchangerate.ExchangeRateApi

// Coroutine: UpdateExchangeRate
internal class UpdateExchangeRateCoroutine(private val viewModel: PaymentDetailsViewModel) {
    /**
     * Fetches the rate from the selected currency to the target account's currency.
     */
    suspend operator fun invokeSuspend() {
        when (
            val result = viewModel.getLatestExchangeRateUseCase.fetchExchangeRate(
                from = viewModel.selectedCurrencyCode,
                to = viewModel.providerTarget.currency.currencyCode,
            )
        ) {
            is ExchangeRateApi.ExchangeRateResult.Success -> {
                // Only a successful fetch replaces the rate; on failure the previous value is
                // kept.
                viewModel.exchangeRate = result.rate
            }
            is ExchangeRateApi.ExchangeRateResult.Failure -> {
                viewModel.sendAction(PaymentEffect.ShowExchangeRateError(result.error))
                // Set after sending the error so callers can tell an error was already shown.
                viewModel.exchangeRateErrorShown = true
            }
        }
    }
}
