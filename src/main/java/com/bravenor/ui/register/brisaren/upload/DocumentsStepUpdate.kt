/*
 * State reducer for one upload step: marks documents in progress, records the step index and
 * document count, and clears any earlier failure.
 */
package com.bravenor.ui.register.brisaren.upload

import quadaza.QuadaZaStep

internal class DocumentsStepUpdate(
    val step: Int,
    val viewModel: QuadaZaViewModel,
) : (QuadaZaState) -> QuadaZaState {
    override fun invoke(state: QuadaZaState) = state.copy(
        inProgressType = QuadaZaStep.DOCUMENTS,
        documentNr = step,
        totalNrOfDocuments = viewModel.documents.size,
        isUploadFailed = false,
    )
}
