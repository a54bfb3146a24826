/*
 * Decides whether an exchange rate is needed for the selected currency. No rate is needed when the
 * code is the target's currency or one of the app's currency codes; otherwise a rate update is
 * launched.
 */
package app.payment.details

import androidx.lifecycle.viewModelScope
import app.support.common.AppConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UnsupportedCurrencyRateFetch(
    private val viewModel: PaymentDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val providerTarget = viewModel.providerTarget
        val isTargetCurrency = viewModel.selectedCurrencyCode.equals(providerTarget.currency.currencyCode)
        val supportedCurrencies: List<String> = AppConstants.CURRENCY_CODES

        // `or` evaluates both checks. Example: a selected code equal to the target's currency sets
        // exchangeRate to null, whatever the list holds.
        if (isTargetCurrency or supportedCurrencies.contains(viewModel.selectedCurrencyCode)) {
            viewModel.exchangeRate = null
        } else {
            // The update runs in the view model's scope, so this step returns without waiting for
            // the rate.
            viewModel.viewModelScope.launch(block = UpdateExchangeRateCoroutine(viewModel))
        }
    }
}
