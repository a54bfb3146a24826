/*
 * Fetches trading account info and stores in platforms only those that allow opening an account.
 * The count returned by getAvailablePlatforms then decides the next step. On failure it sends a
 * retryable trading-platform error and refreshes the form state.
 */
package account.addaccount.coroutines

import app.usecase2.UseCase
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel

internal suspend fun AddAccountViewModel.getTradingPlatforms() {
    when (val result = getTradingAccountsInfoUseCase(Unit)) {
        is UseCase.Result.Success -> {
            val tradingPlatforms = result.output
                .filter { it.allowToOpenAccount }
                .map { it.platform }
            platforms = ArrayList(tradingPlatforms)
            val filteredPlatforms = getAvailablePlatforms().orEmpty()
            // Zero platforms opens the campaign account-limit dialog, exactly one is selected at
            // index 0, and two or more pass -1 to selectPlatform.
            when (filteredPlatforms.size) {
                0 -> sendAction(AddAccountEvent.NavigateToCampaignAccountLimitDialog)
                1 -> selectPlatform(0)
                else -> selectPlatform(-1)
            }
        }
        is UseCase.Result.Error -> {
            sendAction(
                AddAccountEvent.ShowErrorAndRetry(
                    e = result.exception,
                    isTradingPlatformError = true,
                ),
            )
            updateFormState()
        }
    }
}
