package kyc.upload.actions

/**
 * Selects the in-progress type together with the current and total document numbers.
 */
object TripleSelector : (KycUploadState) -> Triple<DocumentType?, Int?, Int?> {

    override fun invoke(state: KycUploadState) = Triple(
        state.inProgressType,
        state.documentNr,
        state.totalNrOfDocuments,
    )
}
