/*
 * Loads leverages for a currency and account type. On failure it sends a retryable error flagged
 * as not a trading-platform error. It then auto-selects a leverage when there is only one, and
 * refreshes the form state on both paths.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import tradingaccount.usecase.GetAccountTypesUseCase

internal suspend fun AddAccountViewModel.proceedWithFetchAccountTypes(accountType: Int,currency: String) {
    when (val result = getAccountTypesUseCase(currency, accountType)) {
        is GetAccountTypesUseCase.Result.Success -> leverages = result.types
        is GetAccountTypesUseCase.Result.Error ->
            sendAction(
                AddAccountEvent.ShowErrorAndRetry(
                    e = result.exception,
                    isTradingPlatformError = false,
                ),
            )
    }
    // Skipped while leverages is still null, for example after an error with no earlier success,
    // so selectedLeverage stays unchanged; one option is picked automatically, while two or more
    // set the selection to null.
    leverages?.let {
        selectedLeverage = if (it.size == 1) it.first() else null
    }
    updateFormState()
}
