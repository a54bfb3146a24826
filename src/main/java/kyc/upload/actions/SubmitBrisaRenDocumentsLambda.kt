/*
 * Uploads the document photos one at a time from a given index. It publishes progress before each
 * upload and records the first failure so a retry can resume from there.
 */
package kyc.upload.actions

import progress.InProgressType
import registration2.UploadBrisaRenDocumentUseCase
import com.bravenor.ui.register.brisaren.upload.QuadaZaState

internal suspend fun KycUploadViewModel.submitBrisaRenDocuments(
    startIndex: Int
) {
    val brisaRen = brisaRen ?: return
    // A retry can pass the failed index to skip photos already uploaded; a startIndex at or past
    // the list size uploads nothing.
    for (index in startIndex until documentPhotos.size) {
        setState {
            copy(
                inProgressType = InProgressType.AP_TEST_DOCUMENTS,
                documentNr = index,
                totalNrOfDocuments = documentPhotos.size,
                isUploadFailed = false,
            )
        }

        val (documentType, file) = documentPhotos[index]

        when (val result = uploadBrisaRenDocumentUseCase(
            photo = file,
            testId = brisaRen.id,
            questionId = documentType,
        )) {
            is UploadBrisaRenDocumentUseCase.UploadResult.Success -> {
                // Final state is emitted only after the last photo succeeds; with 3 photos, only
                // index 2 triggers it.
                if (index + 1 >= documentPhotos.size) {
                    emitState()
                }
            }
            is UploadBrisaRenDocumentUseCase.UploadResult.Error -> {
                setState {
                    copy(
                        isUploadFailed = true,
                        failedDocumentData = QuadaZaState.FailedDocumentData(
                            fileName = documentPhotos[index].second.name,
                            e = result.e,
                        )
                    )
                }
                // Stops at the first failure, so later photos are not uploaded; documentNr still
                // holds the failed index.
                return
            }
        }
    }
}
