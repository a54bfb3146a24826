/*
 * Rebuilds the document slots and button visibility from the view model's fields and copies every
 * other state field unchanged.
 */
package app.ui.handlers

// Shows the currently selected proof of address documents.
internal class KycUploadAddressReducer(
    private val viewModel: KycUploadAddressViewModel,
) : (KycUploadAddressState) -> KycUploadAddressState {
    /**
     * With a first document and no second, the add button shows and the second card stays hidden.
     */
    override fun invoke(state: KycUploadAddressState): KycUploadAddressState {
        val firstDocument = viewModel.firstDocument
        val secondDocument = viewModel.secondDocument
        return state.copy(
            firstProofOfAddress = firstDocument,
            secondProofOfAddress = secondDocument,
            isSecondProofOfAddressVisible = secondDocument != null,
            isAddDocumentButtonVisible = firstDocument != null,
        )
    }
}
