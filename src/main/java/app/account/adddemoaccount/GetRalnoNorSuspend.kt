/*
 * Derives accountName from the ralnoNor documents, reusing the container already held by
 * getRalnoNorUseCase and fetching remotely only when it is empty. On success it builds items for
 * the user's legal entity and country. A failure is sent as a retry action.
 */
package app.account.adddemoaccount

import app.usecase2.UseCase

internal suspend fun AddDemoAccountViewModel.getRalnoNor() {
    val existingRalnoNorContainer = getRalnoNorUseCase.ralnoNorContainer
    val result = if (existingRalnoNorContainer.ralnoNor.isNotEmpty()) {
        UseCase.Result.Success(existingRalnoNorContainer.ralnoNor)
    } else {
        getRalnoNorUseCase.getDocumentsRemotely()
    }
    when (result) {
        is UseCase.Result.Success -> {
            // Nothing is set when no account info is selected.
            selectedAccountInfo?.let { accountInfoItem ->
                val iso = accountInfoItem.address.countryId
                val legalEntity = accountInfoItem.legalEntity.id
                val items =
                    filterRalnoNorUseCase.buildItems(
                        legalEntity,
                        iso,
                        groupCheckboxes = true
                    ).items.filter { item -> !item.url.isNullOrBlank() }
                // The first item with a non-blank url and a non-null dynamicLeverageInfoUrl wins;
                // if none matches, accountName is null.
                accountName = items.firstOrNull { accountName -> accountName.dynamicLeverageInfoUrl != null }?.url
            }
        }

        is UseCase.Result.Error -> {
            sendAction(AddDemoAccountAction.ShowErrorAndRetry(result.exception, DemoErrorType.PLATFORM_ERROR))
        }
    }
}
