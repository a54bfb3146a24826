/*
 * Fetches classifications for the selected platform, currency and account type, setting the
 * progress flag first and clearing it on success. Unlike the other loaders, selecting a lone
 * result triggers no further load, so the chain ends here.
 */
package app.account.adddemoaccount

import app.demoaccount.GetAccountClassificationTypesUseCase
import app.usecase2.UseCase

internal suspend fun AddDemoAccountViewModel.getClassifications() {
    setState(StateUpdateTrueLambda())
    val params = GetAccountClassificationTypesUseCase.Params(
        platformType = selectedPlatform?.id?.toString().orEmpty(),
        currency = selectedCurrency?.currencyCode.orEmpty(),
        accountType = selectedAccountType?.id.orEmpty()
    )
    when (val result = getAccountClassificationTypesUseCase(params)) {
        is UseCase.Result.Success -> {
            // A null output is treated as an empty list, so the selection becomes null.
            val classifications = result.output.orEmpty()
            setState(StateUpdateFalseLambda())
            this.classifications = classifications
            if (classifications.size > 1) {
                updateState()
            } else {
                selectedClassification = classifications.firstOrNull()
                updateState()
            }
        }

        is UseCase.Result.Error -> {
            emitErrorAndRetry(result.exception, DemoErrorType.CLASSIFICATION_ERROR)
        }
    }
}
