/*
 * Fetches the documents' general status and reloads state with a flag saying whether the documents
 * count as approved. On failure it clears loading and asks the UI to show the error with a retry
 * option.
 */
package app.settings.tab

import com.bravenor.domain.model.document.CategoryStatus
import app.usecase2.UseCase

internal suspend fun SettingsTabViewModel.loadDocumentsGeneralStatus() {
    when (val result = getDocumentsGeneralStatusUseCase(Unit)) {
        is UseCase.Result.Success -> {
            // Documents count as approved when every category is approved or waiting for approval
            val areDocumentsApproved = result.output.categories.all {
                // An empty category list passes all, so it counts as approved.
                it.status == CategoryStatus.PENDING_APPROVAL || it.status == CategoryStatus.APPROVED
            }
            reloadState(false, areDocumentsApproved)
        }

        is UseCase.Result.Error -> {
            val error = result.exception
            setState(ResetLoadingState)
            sendAction(
                SettingsAction.ShowErrorAndRetry(
                    e = error,
                )
            )
        }
    }
}
