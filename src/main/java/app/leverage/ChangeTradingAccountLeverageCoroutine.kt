/*
 * Runs a leverage change for an account and shows progress while the use case runs. Success
 * navigates back, while failure clears progress, records the error and reports it.
 */
package app.leverage

import tradingaccount.usecase.ChangeAccountLeverageUseCase
import trading.product.TradingAccount

internal suspend fun AccountLeverageViewModel.changeTradingAccountLeverage(tradingAccount: TradingAccount, newLeverageId: String) {
    setState(SetProgressState)
    when (val result = changeAccountLeverageUseCase(tradingAccount, newLeverageId)) {
        is ChangeAccountLeverageUseCase.Result.Success -> {
            sendAction(ChangeLeverageAction.NavigateBack)
        }
        is ChangeAccountLeverageUseCase.Result.Error -> {
            // On success progress is left on, because the screen is left right after.
            setState(ResetProgressState)
            setState { copy(isError = true, errorText = result.exception.message) }
            sendAction(ChangeLeverageAction.ShowError(result.exception))
        }
    }
}
