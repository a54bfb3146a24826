/*
 * Loads the account types for a platform and either stores them or sends a retryable error event.
 * It then auto-selects the option when exactly one exists and rebuilds the form state.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import tradingaccount.usecase.GetLeveragesForPlatformUseCase.Params
import app.usecase2.UseCase

internal suspend fun AddAccountViewModel.proceedWithFetchLeverages(tradingPlatformId: Int) {
    val result = getLeveragesForPlatformUseCase(
        Params(
            tradingPlatformId
        )
    )
    if (result is UseCase.Result.Success) {
        this.accountTypes = result.output
    } else if (result is UseCase.Result.Error) {
        // On error, accountTypes keeps its previous value, and the auto-pick below works on that
        // value.
        sendAction(AddAccountEvent.ShowErrorAndRetry(result.exception, false))
    }
    // One type gets selected; zero or several leave null, so with two types, for example, the user
    // must pick one.
    this.selectedCurrencyOption = accountTypes.singleOrNull()
    updateFormState()
}
