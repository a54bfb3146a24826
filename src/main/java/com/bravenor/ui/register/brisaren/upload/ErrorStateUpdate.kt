/*
 * State reducer for a failed upload: sets the failure flag and stores the error key with its
 * exception.
 */
package com.bravenor.ui.register.brisaren.upload

internal class ErrorStateUpdate(
    val errorKey: String,
    val error: Exception,
) : (QuadaZaState) -> QuadaZaState {
    override fun invoke(state: QuadaZaState) = state.copy(
        isUploadFailed = true,
        failedDocumentData = QuadaZaState.FailedDocumentData(
            fileName = errorKey,
            e = error,
        ),
    )
}
