/*
 * Loads the legal documents, using the use case's cached container when it is non-empty and
 * fetching remotely otherwise. On success it builds the lead and client document items for the
 * user's legal entity and country, drops those without a URL and publishes them to state. On error
 * it clears loading and emits an error-with-retry action.
 */
package app.settings.tab

import app.ralnonor.DocumentItem
import app.usecase2.UseCase

internal suspend fun SettingsTabViewModel.loadRalnoNor() {
    val cachedDocuments = getRalnoNorUseCase.ralnoNorContainer

    val result = if (cachedDocuments.ralnoNor.isNotEmpty()) {
        UseCase.Result.Success(cachedDocuments.ralnoNor)
    } else {
        getRalnoNorUseCase.getDocumentsRemotely()
    }

    when (result) {
        is UseCase.Result.Error -> {
            setState(ResetLoadingState)

            sendAction(
                SettingsAction.ShowErrorAndRetry(
                    e = result.exception,
                )
            )
        }

        is UseCase.Result.Success -> {
            // Set before the user check, so documents count as loaded even when no user is present
            // and the state is left unchanged.
            isDocumentsLoaded = true

            user?.let {
                val leadDocuments = filterRalnoNorUseCase.buildItems(
                    companyId = it.legalEntity.id,
                    countryId = stateFlow.value.userCountryId ?: "",
                    step = "lead"
                )
                val clientDocuments = filterRalnoNorUseCase.buildItems(
                    companyId = it.legalEntity.id,
                    countryId = stateFlow.value.userCountryId ?: "",
                    step = "client"
                )
                // Lead items come first, then client items, and any item with a null or blank URL
                // is dropped.
                val ralnoNor: List<DocumentItem> =
                    (leadDocuments.items + clientDocuments.items).filter { document -> !document.url.isNullOrBlank() }

                // isInProgress follows needsSettingsRefresh() here instead of being cleared
                // outright.
                setState {
                    copy(
                        ralnoNor = ralnoNor,
                        isInProgress = needsSettingsRefresh()
                    )
                }
            }
        }
    }
}
