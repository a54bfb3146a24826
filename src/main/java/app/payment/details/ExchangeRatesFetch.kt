/*
 * Suspend step that clears the processing flag, launches the unsupported-currency rate check,
 * updates the minimum amount, and re-checks the amount error only when refreshAfter is true.
 */
package app.payment.details

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExchangeRatesFetch(
    private val viewModel: PaymentDetailsViewModel,
    private val refreshAfter: Boolean,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.isProcessing = false
        // The check is launched in the view model's scope and not awaited, so updateMinAmount runs
        // without waiting for it.
        viewModel.viewModelScope.launch(block = UnsupportedCurrencyRateFetch(viewModel))
        viewModel.updateMinAmount()

        if (refreshAfter) {
            viewModel.updateAmountError()
        }
    }
}
