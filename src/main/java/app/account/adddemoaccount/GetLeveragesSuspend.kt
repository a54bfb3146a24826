/*
 * Fetches the leverages for the selected platform and stores them. It clears the progress flag on
 * success and reports failures through emitErrorAndRetry with the leverage error type.
 */
package app.account.adddemoaccount

import app.usecase2.UseCase
import tradingaccount.usecase.GetLeveragesForPlatformUseCase

internal suspend fun AddDemoAccountViewModel.getLeverages() {
    setState(StateUpdateTrueLambda())
    // Without a selected platform, the request uses id 0.
    val platformId = selectedPlatform?.id ?: 0
    val params = GetLeveragesForPlatformUseCase.Params(platformId = platformId)
    when (val result = getLeveragesForPlatformUseCase(params)) {
        is UseCase.Result.Success -> {
            val leverages = result.output
            setState(StateUpdateFalseLambda())
            this.leverages = leverages
            // A single leverage is auto-selected; the classifications follow only when a new account
            // is being created.
            if (leverages.size > 1) {
                updateState()
            } else {
                selectedLeverage = leverages.firstOrNull()
                if (isCreatingAccount) {
                    // This is called directly rather than launched, so this coroutine suspends
                    // until classifications finish, and the updateState below sees their result.
                    getClassifications()
                }
                updateState()
            }
        }

        is UseCase.Result.Error -> {
            emitErrorAndRetry(result.exception, DemoErrorType.LEVERAGE_ERROR)
        }
    }
}
