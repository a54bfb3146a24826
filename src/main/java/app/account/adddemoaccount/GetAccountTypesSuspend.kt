/*
 * Fetches demo account types for the selected platform and currency, with the progress flag set
 * before the call and cleared on success. With zero or one type it selects it and chains into
 * loadLeverages. With several types it only refreshes state so the user can choose.
 */
package app.account.adddemoaccount

import app.demoaccount.DemoAccountTypesUseCase
import app.usecase2.UseCase

internal suspend fun AddDemoAccountViewModel.getAccountTypes() {
    setState(StateUpdateTrueLambda())
    val platform = selectedPlatform?.id.toString()
    val currency = selectedCurrency?.currencyCode.orEmpty()
    when (val result = getDemoAccountTypesUseCase(DemoAccountTypesUseCase.Params(platform, currency))) {
        is UseCase.Result.Success -> {
            val accountTypes = result.output
            setState(StateUpdateFalseLambda())
            this.accountTypes = accountTypes
            // With zero types, firstOrNull leaves the selection null, yet loadLeverages still
            // runs.
            if (accountTypes.size > 1) {
                updateState()
            } else {
                selectedAccountType = accountTypes.firstOrNull()
                loadLeverages()
                updateState()
            }
        }

        is UseCase.Result.Error -> {
            emitErrorAndRetry(result.exception, DemoErrorType.ACCOUNT_TYPE_ERROR)
        }
    }
}
