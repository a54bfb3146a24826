/*
 * Holds the screen's progress: the current step, the document position and count, and the failure
 * details. The defaults start at the ANSWERS step with no counts and no failure.
 */
package com.bravenor.ui.register.brisaren.upload

import quadaza.QuadaZaStep

data class QuadaZaState(
    val inProgressType: QuadaZaStep = QuadaZaStep.ANSWERS,
    val documentNr: Int? = null,
    val totalNrOfDocuments: Int? = null,
    val isUploadFailed: Boolean = false,
    val failedDocumentData: FailedDocumentData? = null,
) {
    data class FailedDocumentData(val fileName: String, val e: Exception)
}
