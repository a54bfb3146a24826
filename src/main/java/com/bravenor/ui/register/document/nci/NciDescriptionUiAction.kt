package com.bravenor.ui.register.document.nci

import app.register.nci.NciDescriptionAction
import app.register.nci.NciViewModel
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority

/**
 * What the user did on the NCI description screen.
 */
sealed class UiAction {

    data object BackClicked : UiAction()

    data object ProceedClicked : UiAction()
}

internal fun NciViewModel.handleAction(action: UiAction) = when (action) {
    UiAction.BackClicked -> sendAction(NciDescriptionAction.NavigateBack)
    UiAction.ProceedClicked -> sendAction(NciDescriptionAction.NavigateToNciNumber)
}

/**
 * Stores the priority shown and the inactive history the screen was opened with, which
 * onAddPhotoClicked reads.
 */
internal fun NciViewModel.passArgumentsViaModel(priority: NciPriority, history: List<NciHistory.Inactive>) {
    nciPriority = priority
    this.history = history
}
