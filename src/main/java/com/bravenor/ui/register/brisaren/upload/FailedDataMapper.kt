/*
 * Reduces a QuadaZaState to the pair of its failed-document data and document number, the pair
 * type UploadStateCollector collects.
 */
package com.bravenor.ui.register.brisaren.upload

import com.bravenor.ui.register.brisaren.upload.QuadaZaState.FailedDocumentData

internal class FailedDataMapper : (QuadaZaState) -> Pair<FailedDocumentData?, Int?> {
    override fun invoke(state: QuadaZaState) =
        Pair(state.failedDocumentData, state.documentNr)

    companion object {
        val instance = FailedDataMapper()
    }
}
