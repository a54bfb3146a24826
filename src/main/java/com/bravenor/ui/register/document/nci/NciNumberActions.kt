package com.bravenor.ui.register.document.nci

import app.register.nci.NciDescriptionAction
import app.register.nci.NciViewModel
import app.register.nci.onAddPhotoClicked
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority

/**
 * Takes the priority being asked for and the priorities already tried, which onAddPhotoClicked
 * reads.
 */
internal fun NciViewModel.initialize(priority: NciPriority, history: List<NciHistory.Inactive>) {
    nciPriority = priority
    this.history = history
}

/** Adding a photo needs a document type and a number. */
private fun NciViewModel.updateAddPhotoEnabled() =
    setState { copy(isAddPhotoEnabled = documentType != null && documentNumber.isNotBlank()) }

internal fun NciViewModel.onDocumentNumberChanged(number: String) {
    documentNumber = number
    updateAddPhotoEnabled()
}

internal fun NciViewModel.onDocumentTypeSelected(type: DocumentType) {
    documentType = type
    updateAddPhotoEnabled()
}

internal fun NciViewModel.onContinueClicked() = onAddPhotoClicked()

/**
 * Gives up on the current priority: it joins the tried ones without a reason yet, which the fail
 * screen asks for.
 */
internal fun NciViewModel.onTryAnotherDocumentClicked() = sendAction(
    NciDescriptionAction.NavigateToNciFail(
        NciHistory.Inactive(
            reason = "",
            priorityId = nciPriority.id,
            countryId = nciPriority.countryId,
            countryName = nciPriority.countryName,
        ),
    ),
)
