/*
 * Handles the add-photo click. It marks the state in progress, records the NCI choice through
 * updateNciHistoryUseCase, and clears the flag. It then sends either a navigate-to-document-create
 * action with the returned item or an error action.
 */
package app.register.nci

import androidx.lifecycle.viewModelScope
import app.document.usecase.UpdateNciHistoryUseCase.UpdateNciHistoryResult
import kotlinx.coroutines.launch

internal fun NciViewModel.onAddPhotoClicked() = viewModelScope.launch {
    setState { copy(isInProgress = true) }
    // Returning here clears isInProgress first, since the reset below is skipped when no document type
    // is set.
    val documentType = documentType ?: run {
        setState { copy(isInProgress = false) }
        return@launch
    }
    // history and nciPriority are lateinit, so both must be assigned before this runs or the read
    // throws. documentNumber is passed as the reason.
    val updateResult = updateNciHistoryUseCase(
        priorities = history,
        priority = nciPriority,
        documentType = documentType,
        reason = documentNumber
    )
    setState { copy(isInProgress = false) }
    // Progress is cleared before either action is sent, so both branches leave the screen idle.
    when (updateResult) {
        is UpdateNciHistoryResult.Success ->
            sendAction(NciDescriptionAction.NavigateToDocumentCreate(updateResult.item))

        is UpdateNciHistoryResult.Error ->
            sendAction(NciDescriptionAction.ShowError(updateResult.e))
    }
}
