/*
 * Builds a reducer for a single document. It matches items by documentId alone, so every entry
 * sharing that id moves to Loading. All other items are passed through unchanged.
 */
package document.overview.callbacks

import com.bravenor.ui.register.document.upload.UploadDocumentsState
import documents.DocumentItem

// Marks the item with the same document id as loading in both lists.
internal class UpdateDocumentStatusReducer(private val document: DocumentItem) :
    (DocumentOverviewState) -> DocumentOverviewState {
    /**
     * The id is read once when the reducer is built. Later changes to the document do not change
     * which items match.
     */
    private val documentId = document.documentId

    override fun invoke(currentState: DocumentOverviewState): DocumentOverviewState {
        return currentState.copy(
            identifications = currentState.identifications.map { item ->
                if (item.documentId == documentId) item.copy(uploadState = UploadDocumentsState.Loading) else item
            },
            addresses = currentState.addresses.map { item ->
                if (item.documentId == documentId) item.copy(uploadState = UploadDocumentsState.Loading) else item
            },
        )
    }
}
