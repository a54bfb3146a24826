/*
 * Uploads the photos of several documents at once, one coroutine per document, and reports a
 * per-document UploadResult. invoke decides which sides still lack an upload id. It rejects any
 * photo over 4 MiB, turns the rest into Base64 requests through toUploadRequest, and sends them
 * with uploadDocuments. The ids the server returns are written back into a copy of the document.
 * Read, encode and network failures become an Error that carries the exception for each side that
 * was being sent.
 */
package app.document.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import app.document.model.DocumentSide
import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.document.UploadDocumentRequest
import com.bravenor.data.remote.entity.request.document.UploadDocumentsRequest
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentErrorInfo
import com.bravenor.domain.model.document.DocumentPhoto
import java.io.ByteArrayOutputStream
import java.io.IOException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Holds no state besides the API, so concurrent invoke calls do not share data.
 */
class NewUploadDocumentsUseCase(
    private val apiService: MobileApi
) {
    suspend operator fun invoke(
        documents: List<Document>
    ): List<UploadResult> = coroutineScope {
        // Every document gets its own async job inside coroutineScope, and awaitAll keeps the
        // results in input order. A failure that escapes one job cancels the whole scope.
        documents.map { document ->
            async {
                // A side counts as pending when its upload id is null or blank. The back is added
                // only when it exists.
                val photosToUpload = buildList {
                    if (document.uploadFrontId.isNullOrBlank()) add(document.front)
                    document.back?.takeIf { document.uploadBackId.isNullOrBlank() }
                        ?.let { add(it) }
                }

                if (photosToUpload.isEmpty()) {
                    UploadResult.Success(document)
                } else if (photosToUpload.map { it.path.length() }.any {
                        // 4 MB upload limit per photo
                        it > 4_194_304L
                    }
                ) {
                    // 4_194_304 is 4 × 1024 × 1024 bytes, measured on the file itself before any
                    // recompression. One oversized side rejects the whole document.
                    UploadResult.FileTooLarge(document)
                } else {
                    // Requests are built only for the sides that do not yet have an upload id.
                    val requests = try {
                        arrayListOf(
                            toUploadRequest(document, document.front.takeIf { document.uploadFrontId.isNullOrBlank() }, DocumentSide.FRONT),
                            toUploadRequest(document, document.back?.takeIf { document.uploadBackId.isNullOrBlank() }, DocumentSide.BACK)
                        ).filterNotNullTo(ArrayList<UploadDocumentRequest>())
                    } catch (e: IOException) {
                        TaskAwait.logNonFatal(TAG, e)
                        // Returns from this document's async block only, so the other documents
                        // keep uploading.
                        return@async buildFailureResult(document, photosToUpload, e)
                    }
                    uploadDocuments(
                        document = document,
                        docs = requests,
                        documentPhotos = ArrayList(photosToUpload)
                    )
                }
            }
        }.awaitAll()
    }

    /**
     * Sends every request in docs as one batch. The ids in the response are read by position, so
     * docs must list the front before the back, as invoke builds it.
     */
    suspend fun uploadDocuments(
        document: Document,
        docs: ArrayList<UploadDocumentRequest>,
        documentPhotos: ArrayList<DocumentPhoto>
    ): UploadResult {
        return try {
            val response = apiService.uploadDocuments(UploadDocumentsRequest(docs))
            // A failed HTTP status and an empty body both end here with an ApiErrorException.
            val body = response.takeIf { it.isSuccessful }?.body()
                ?: return buildFailureResult(
                    document = document,
                    documentPhoto = documentPhotos,
                    exception = ApiErrorException(TAG, response)
                )

            // With no front id, both sides were sent, so body[0] is the front and body[1] the
            // back. With a front id, only the back was sent, so body[0] is the back id and the old
            // front id is kept.
            val (frontId, backId) =
                if (document.uploadFrontId.isNullOrBlank()) body.firstOrNull()?.id to body.getOrNull(1)?.id
                else document.uploadFrontId to body.firstOrNull()?.id

            UploadResult.Success(
                document.copy(
                    uploadFrontId = frontId,
                    uploadBackId = backId
                )
            )
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the scope is not turned into an Error result.
            throw e
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            buildFailureResult(document, documentPhotos, e)
        }
    }

    /**
     * FileTooLarge and Success carry the document, and Success carries it with any new ids. Error
     * carries a DocumentErrorInfo.
     */
    sealed class UploadResult {
        data class FileTooLarge(
            val document: Document
        ) : UploadResult()

        data class Success(
            val document: Document
        ) : UploadResult()

        data class Error(
            val response: DocumentErrorInfo
        ) : UploadResult()
    }

    companion object {

        /**
         * Gives every listed photo the same exception. A side that was not in the upload list gets
         * a null exception in DocumentErrorInfo.
         */
        private fun buildFailureResult(
            document: Document,
            documentPhoto: List<DocumentPhoto>,
            exception: Exception
        ): UploadResult.Error {
            val docs = documentPhoto
                .map { it to exception }
            val front = docs.find { it.first == document.front }?.second
            val back = docs.find { it.first == document.back }?.second

            return UploadResult.Error(DocumentErrorInfo(document, front, back))
        }

        /**
         * Returns null for a null photo or when the request cannot be built. Decode failures are
         * thrown as IOException for the caller to handle.
         */
        fun toUploadRequest(
            document: Document,
            photo: DocumentPhoto?,
            side: DocumentSide,
        ): UploadDocumentRequest? {
            if (photo == null) return null

            // Integer division gives whole KiB. For example, 5,000,000 bytes gives 4882, which is
            // over 3500, so an image of that size is recompressed.
            val size = photo.path.readBytes().size / 1024
            // Large images are downsampled and recompressed before upload
            val byteArray = if (size > 3500 && photo.type.isImage()) {
                // inSampleSize 2 halves the width and the height, leaving about a quarter of the
                // pixels.
                val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                val stream = ByteArrayOutputStream()
                val bitmap = BitmapFactory.decodeFile(photo.path.path, options)
                    ?: throw IOException("Could not decode ${photo.name}")

                // When decoding fails an IOException is thrown instead of encoding an empty file.
                if (bitmap != null) {
                    // Takes the lowercased suffix from the last dot. "scan.PNG" yields ".png", and
                    // a name without a dot yields an empty string, which selects JPEG.
                    val extension = photo.name.lastIndexOf(".")
                        .takeIf { it > -1 }
                        ?.let { photo.name.substring(it).lowercase() }
                        .orEmpty()

                    val compressFormat =
                        if (extension == ".png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                    // Quality 99 applies to JPEG; the PNG format ignores the quality value.
                    bitmap.compress(compressFormat, 99, stream)
                }

                stream.toByteArray()
            } else {
                // Files at or under 3500 KiB, and files that are not images, are sent unchanged.
                photo.path.readBytes()
            }

            return try {
                UploadDocumentRequest(
                    categoryId = document.category.id,
                    filename = photo.name,
                    countryId = document.countryId,
                    tags = listOf(side.id),
                    typeId = document.type?.id,

                    file = Base64.encodeToString(
                        byteArray,
                        Base64.DEFAULT
                    )
                )
            } catch (e: Exception) {
                // Only failures while building the request object land here; decode failures above
                // propagate instead.
                TaskAwait.logNonFatal(TAG, e)
                null
            }
        }

        private const val TAG = "NewUploadDocumentsUseCase"
    }
}
