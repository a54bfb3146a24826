/*
 * Picks the failed document's data and its number from a KYC upload state.
 */
package kyc.upload.actions

import com.bravenor.ui.register.brisaren.upload.QuadaZaState.FailedDocumentData

object PairSelector : (KycUploadState) -> Pair<FailedDocumentData?, Int?> {

    override fun invoke(state: KycUploadState) = state.failedDocumentData to state.documentNr
}
