/*
 * Suspend step that fetches minimum transaction limits and, on success, stores them on the view
 * model and then applies the minimum limit.
 */
package app.payment.details

import app.transaction.usecase.TransactionMinLimitsUseCase
import kotlinx.coroutines.CoroutineScope

class MinDebitLimitsFetch(
    private val viewModel: PaymentDetailsViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (val result = viewModel.getTransactionMinLimitsUseCase.invoke()) {
            is TransactionMinLimitsUseCase.MinLimitsResult.Success -> {
                viewModel.minAmountCurrencies = result.minLimits
                viewModel.applyTransactionMinLimit()
            }
            is TransactionMinLimitsUseCase.MinLimitsResult.Error -> Unit
        }
    }
}
