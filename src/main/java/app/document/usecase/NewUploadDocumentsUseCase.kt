package app.document.usecase

import app.remote.BravenorApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.document.UploadDocumentRequest
import com.bravenor.data.remote.entity.request.document.UploadDocumentsRequest
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentPhoto
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Uploads each document independently and returns one result per input document, in the same order
 * as the input list.
 */
class NewUploadDocumentsUseCase(
    private val apiService: BravenorApi
) {
    suspend operator fun invoke(
        documents: List<Document>
    ): List<UploadResult> = coroutineScope {
        // Each document runs in its own async job inside coroutineScope, so an exception not
        // caught below cancels the siblings and is rethrown by invoke.
        documents.map { document ->
            async {
                val photosToUpload = buildList {
                    // A side that already has an upload id is skipped; front is always considered
                    // because it is non-null.
                    if (document.uploadFrontId.isNullOrBlank()) add(document.front)
                    document.back?.takeIf { document.uploadBackId.isNullOrBlank() }
                        ?.let { add(it) }
                }

                // Nothing left to upload counts as success with the document unchanged, and no
                // request is sent.
                if (photosToUpload.isEmpty()) {
                    UploadResult.Success(document)
                } else if (photosToUpload.map { it.path.length() }.any {
                        // 4 MB upload limit per photo
                        it > 4_194_304L
                    }
                ) {
                    // If any pending photo exceeds 4_194_304 bytes (4 MiB), the whole document is
                    // rejected before any network call.
                    UploadResult.FileTooLarge(document)
                } else {
                    // Requests are built from both sides even when one side already has an upload
                    // id, so an already uploaded side is sent again.
                    val requests = listOfNotNull(
                        document.front.toUploadRequest(document, DocumentSide.FRONT),
                        document.back.toUploadRequest(document, DocumentSide.BACK)
                    )
                    startUploading(
                        document = document,
                        requests = requests,
                        photosToUpload = photosToUpload
                    )
                }
            }
        }.awaitAll()
    }

    private suspend fun startUploading(
        document: Document,
        requests: List<UploadDocumentRequest>,
        photosToUpload: List<DocumentPhoto>
    ) = try {
        val response = apiService.uploadDocuments(UploadDocumentsRequest(requests))
        val responseDocuments = response.body()
        if (response.isSuccessful && responseDocuments != null) {
            // Only the first returned documentId is kept, and first() throws on an empty body,
            // which the catch turns into Failure.
            UploadResult.Success(document.copy(documentId = responseDocuments.first().documentId))
        } else {
            buildFailureResult(document, photosToUpload, ApiErrorException("NewUploadDocumentsUseCase", response))
        }
    } catch (e: Exception) {
        logNonFatal("NewUploadDocumentsUseCase", e)
        buildFailureResult(document, photosToUpload, e)
    }

    private fun buildFailureResult(
        document: Document,
        photosToUpload: List<DocumentPhoto>,
        e: Exception
    ): UploadResult {
        // Both the photos and the exception are ignored; the caller only learns which document
        // failed.
        return UploadResult.Failure(document)
    }

    private fun DocumentPhoto?.toUploadRequest(
        document: Document,
        side: DocumentSide
    ): UploadDocumentRequest? {
        // A missing side produces no request
        if (this == null) return null
        return UploadDocumentRequest(
            base64 = Base64Helper.encode(path),
            type = document.type.id,
            side = side.id,
            label = document.code,
            rules = DocumentCategoryRules(
                countryId = document.countryId,
                categoryId = document.category.id
            )
        )
    }

    sealed class UploadResult {
        data class Success(val document: Document) : UploadResult()
        data class Failure(val document: Document) : UploadResult()
        data class FileTooLarge(val document: Document) : UploadResult()
    }

}
