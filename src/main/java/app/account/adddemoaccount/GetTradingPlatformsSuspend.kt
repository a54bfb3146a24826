/*
 * Requests trading account info. On success the list goes to onGetTradingAccountsInfoSuccess in a
 * new viewModelScope coroutine. On failure a retry action with the platform error type is sent and
 * state is refreshed.
 */
package app.account.adddemoaccount

import androidx.lifecycle.viewModelScope
import app.usecase2.UseCase
import kotlinx.coroutines.launch

internal suspend fun AddDemoAccountViewModel.getTradingPlatforms() {
    when (val result = getTradingAccountsInfoUseCase(Unit)) {
        is UseCase.Result.Success -> {
            val tradingAccounts = result.output
            viewModelScope.launch {
                onGetTradingAccountsInfoSuccess(tradingAccounts)
            }
        }

        is UseCase.Result.Error -> {
            val exception = result.exception
            sendAction(AddDemoAccountAction.ShowErrorAndRetry(exception, DemoErrorType.PLATFORM_ERROR))
            updateState()
        }
    }
}
