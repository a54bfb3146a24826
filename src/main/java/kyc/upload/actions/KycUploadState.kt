/*
 * Holds the upload screen state, starting at USER_INFO progress, with no document counters and no
 * failure recorded.
 */
package kyc.upload.actions

import com.bravenor.ui.register.brisaren.upload.QuadaZaState
import progress.InProgressType

data class KycUploadState(
    val inProgressType: InProgressType = InProgressType.USER_INFO,
    val documentNr: Int? = null,
    val totalNrOfDocuments: Int? = null,
    val isUploadFailed: Boolean = false,
    val failedDocumentData: QuadaZaState.FailedDocumentData? = null,
)
