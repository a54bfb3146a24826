/*
 * Picks progress type, current document number and total document count from upload state.
 */
package kyc.upload.actions

import progress.InProgressType

object TripleSelector : (KycUploadState) -> Triple<InProgressType?, Int?, Int?> {

    override fun invoke(state: KycUploadState) = Triple(
        state.inProgressType,
        state.documentNr,
        state.totalNrOfDocuments,
    )
}
