/*
 * Uploads the photos of several documents in a single request and reports success or failure for
 * the whole batch. The caller builds the requests with buildRequests and the photo list with
 * collectPhotos from the same documents, then passes both to proceedWithRequest. A request count
 * lower than the photo count means a photo was unreadable, and then nothing is sent. On success
 * the shared DocumentListHolder is emptied and the server's responses are returned. Otherwise
 * every photo is paired with the same exception.
 */
package app.document.usecase

import app.account.state.DocumentListHolder
import app.document.model.DocumentSide
import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.document.UploadDocumentRequest
import com.bravenor.data.remote.entity.request.document.UploadDocumentsRequest
import com.bravenor.data.remote.entity.response.document.UploadDocumentResponse
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentPhoto
import java.io.IOException
import kotlin.Pair

/**
 * uploadedDocumentsContainer is shared state; its documents list is reset only after a successful
 * upload.
 */
class UploadDocumentsUseCase(
    val uploadedDocumentsContainer: DocumentListHolder,
    private val apiService: MobileApi
) {

    sealed class UploadDocumentsResult {
        data class Success(val response: List<UploadDocumentResponse>) : UploadDocumentsResult()
        data class Error(val failures: List<Pair<DocumentPhoto, Exception>>) : UploadDocumentsResult()
    }

    companion object {
        private const val TAG = "UploadDocumentsUseCase"

        /** Every photo of the batch fails with the same exception. */
        private fun buildUploadFailure(photos: List<DocumentPhoto>, e: Exception) =
            UploadDocumentsResult.Error(photos.map { it to e })

        /**
         * For each document, the front request comes before the back request, in the same order as
         * collectPhotos.
         */
        fun buildRequests(documents: List<Document>): ArrayList<UploadDocumentRequest> {
            val records = arrayListOf<UploadDocumentRequest>()
            documents.forEach { document ->
                records += buildRequests(document)
            }
            return records
        }

        private fun buildRequests(document: Document): List<UploadDocumentRequest> {
            return listOfNotNull(
                document.front.toUploadRequest(document, DocumentSide.FRONT),
                document.back.toUploadRequest(document, DocumentSide.BACK)
            )
        }

        /**
         * Declared on a nullable receiver so that a missing back yields null through the null
         * check in toUploadRequest. Exceptions other than IOException still propagate.
         */
        private fun DocumentPhoto?.toUploadRequest(
            document: Document,
            side: DocumentSide
        ): UploadDocumentRequest? = try {
            NewUploadDocumentsUseCase.toUploadRequest(document, this, side)
        } catch (e: IOException) {
            // An unreadable photo gets no request; proceedWithRequest then fails the batch.
            logNonFatal(TAG, e)
            null
        }

        /**
         * Lists the front, then the back when present. For example, two documents where only one
         * has a back give three photos.
         */
        fun collectPhotos(documents: List<Document>): ArrayList<DocumentPhoto> {
            val photos = arrayListOf<DocumentPhoto>()
            documents.forEach { document ->
                photos.add(document.front)
                document.back?.let { backPhoto -> photos.add(backPhoto) }
            }
            return photos
        }
    }

    /**
     * With three photos and one unreadable, there are two records against three photos. The check
     * throws, and the catch fails all three photos with that IOException.
     */
    suspend fun proceedWithRequest(
        records: ArrayList<UploadDocumentRequest>,
        photos: ArrayList<DocumentPhoto>
    ): UploadDocumentsResult = try {
        // A photo without a request could not be read, so nothing is sent and every photo fails.
        if (records.size < photos.size) throw IOException("$TAG: a photo could not be read")
        val response = apiService.uploadDocuments(UploadDocumentsRequest(records))
        val documentsResponse = response.body()
        if (response.isSuccessful && documentsResponse != null) {
            // Clears the holder's documents only when the status is successful and the body is
            // non-null.
            uploadedDocumentsContainer.documents = listOf()
            UploadDocumentsResult.Success(documentsResponse)
        } else {
            buildUploadFailure(photos, ApiErrorException(TAG, response))
        }
    } catch (e: Exception) {
        logNonFatal(TAG, e)
        buildUploadFailure(photos, e)
    }


}
