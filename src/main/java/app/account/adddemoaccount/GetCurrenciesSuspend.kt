/*
 * Fetches currencies for the selected platform and the user's legal entity. With zero or one
 * currency it selects it and calls loadAccountTypes to continue the chain. With several it only
 * refreshes state.
 */
package app.account.adddemoaccount

import app.demoaccount.DemoAccountCurrenciesUseCase
import app.usecase2.UseCase

internal suspend fun AddDemoAccountViewModel.getCurrencies() {
    setState(StateUpdateTrueLambda())
    val platformType = selectedPlatform?.id?.toString().orEmpty()
    // Here toString follows the whole safe-call chain, so a missing account info or entity gives
    // the string "null" rather than an orEmpty fallback.
    val legalEntity = selectedAccountInfo?.legalEntity?.id.toString()
    val params = DemoAccountCurrenciesUseCase.Params(platformType, legalEntity)
    when (val result = getDemoAccountCurrenciesUseCase(params)) {
        is UseCase.Result.Success -> {
            val currencies = result.output
            setState(StateUpdateFalseLambda())
            this.currencies = currencies
            if (currencies.size > 1) {
                updateState()
            } else {
                selectedCurrency = currencies.firstOrNull()
                loadAccountTypes()
                updateState()
            }
        }

        is UseCase.Result.Error -> emitErrorAndRetry(result.exception, DemoErrorType.CURRENCIES_ERROR)
    }
}
