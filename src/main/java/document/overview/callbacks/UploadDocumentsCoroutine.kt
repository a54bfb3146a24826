/*
 * Uploads the documents and applies each result to the view model's item lists. A success marks
 * the item Uploaded and records its front and back remote ids. A file that is too large clears
 * those ids, removes the item from both lists and shows a dialog. An error marks the item
 * UploadFailed. When no existing item matches, createItem builds a new one in that state.
 */
package document.overview.callbacks

import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import app.document.usecase.NewUploadDocumentsUseCase

internal suspend fun DocumentUploadViewModel.uploadDocumentsCoroutine(documents: List<Document>) {
    // Results are applied in the order they are returned, and each result updates the lists before
    // the next one is read.
    val uploadResults = uploadDocumentsUseCase.invoke(documents)
    uploadResults.forEach { result ->
        when (result) {
            is NewUploadDocumentsUseCase.UploadResult.Success -> {
                val document = result.document
                val item = findItemForDocument(document)
                // replaceItem gets the updated copy, or a new item when findItemForDocument
                // returns null.
                replaceItem(
                    item?.copy(
                        uploadState = UploadDocumentsState.Uploaded,
                        frontRemoteId = document.uploadFrontId,
                        backRemoteId = document.uploadBackId,
                    ) ?: createItem(document, document.category, UploadDocumentsState.Uploaded)
                )
            }
            is NewUploadDocumentsUseCase.UploadResult.FileTooLarge -> {
                val document = result.document
                val item = findItemForDocument(document)
                val rejected = item?.copy(
                    uploadState = UploadDocumentsState.Idle,
                    frontRemoteId = null,
                    backRemoteId = null,
                ) ?: createItem(document, document.category, UploadDocumentsState.Idle)
                // The rejected item stays available in rejectedItem even though it is removed from
                // the lists below.
                rejectedItem = rejected
                // Drop the rejected item; an emptied list gets a fresh placeholder item.
                val identifications = identificationItems.filter { it.documentId != rejected.documentId }
                    .ifEmpty { listOf(createItem(null, DocumentCategory.IDENTIFICATION, UploadDocumentsState.Idle)) }
                val addresses = addressItems.filter { it.documentId != rejected.documentId }
                    .ifEmpty { listOf(createItem(null, DocumentCategory.ADDRESS, UploadDocumentsState.Idle)) }
                // Example: if identifications held only the rejected item, that list becomes one
                // Idle IDENTIFICATION placeholder with no document, and addresses stay as they
                // were.
                setUploadLists(identifications, addresses)
                sendAction(NavigationCommand.ShowFileTooLargeDialog)
            }
            is NewUploadDocumentsUseCase.UploadResult.Error -> {
                val document = result.response.document
                // The failure is recorded with an empty list. The error response is used only to
                // find its document.
                val uploadState = UploadDocumentsState.UploadFailed(emptyList())
                val item = findItemForDocument(document)
                replaceItem(
                    item?.copy(uploadState = uploadState)
                        ?: createItem(document, document.category, uploadState)
                )
            }
        }
    }
}
