package app.document.usecase

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import camera.CameraImageFileName
import app.remote.BravenorApi
import app.util2.FileUtils
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.document.UploadDocumentRequest
import com.bravenor.data.remote.entity.request.document.UploadDocumentsRequest
import com.bravenor.domain.model.document.DocumentErrorInfo
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.document.UploadDetails
import java.io.ByteArrayOutputStream

class NewUploadDocumentsUseCase(private val apiService: BravenorApi) {

    suspend fun uploadDocuments(
        document: Document,
        docs: ArrayList<UploadDocumentRequest>,
        documentPhotos: ArrayList<DocumentPhoto>
    ): UploadResult {
        return try {
            val response = apiService.uploadDocuments(UploadDocumentsRequest(docs))
            // An unsuccessful response or empty body becomes an Error result through the early
            // return, not an exception.
            val body = response.takeIf { it.isSuccessful }?.body()
                ?: return buildFailureResult(
                    document = document,
                    documentPhoto = documentPhotos,
                    exception = ApiErrorException(TAG, response)
                )

            // Without an earlier front id, the first returned id is the front and the second the
            // back. With one, the front is kept and the first returned id becomes the back. Ids
            // missing from the response stay null.
            val (frontId, backId) =
                if (document.uploadFrontId.isNullOrBlank()) body.firstOrNull()?.id to body.getOrNull(1)?.id
                else document.uploadFrontId to body.firstOrNull()?.id

            UploadResult.Success(
                document.copy(
                    uploadFrontId = frontId,
                    uploadBackId = backId
                )
            )
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            buildFailureResult(document, documentPhotos, e)
        }
    }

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
         * Attaches the same exception to whichever of the document's front and back photos appears
         * in the list. A side not found stays null.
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

        fun toUploadRequest(
            document: Document,
            photo: DocumentPhoto?,
            uploadDetails: UploadDetails,
        ): UploadDocumentRequest? {
            // No photo means no request; callers get null, the same as when building the request
            // fails.
            if (photo == null) return null

            // Size is in whole kibibytes, so 3,584,000 bytes gives 3500, which is not above the
            // limit and is sent unchanged.
            val size = FileUtils.readBytes(photo.path).size / 1024
            // Large images are downsampled and recompressed before upload
            val byteArray = if (size > 3500 && photo.type.isImage()) {
                // A sample size of 2 halves width and height, so about a quarter of the pixels,
                // for example 4000x3000 becomes 2000x1500.
                val options = BitmapFactory.Options().apply { inSampleSize = 2 }
                val stream = ByteArrayOutputStream()
                val bitmap = BitmapFactory.decodeFile(photo.path.path, options)

                // When decoding fails nothing is written, so the stream stays empty and an empty
                // file is encoded.
                if (bitmap != null) {
                    val extension = photo.name.lastIndexOf(".")
                        .takeIf { it > -1 }
                        ?.let { photo.name.substring(it).lowercase() }
                        .orEmpty()

                    // Only a ".png" suffix, matched without regard to case, keeps PNG; every other
                    // extension, or none, is recompressed as JPEG.
                    val compressFormat =
                        if (extension == ".png") Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG
                    bitmap.compress(compressFormat, 99, stream)
                }

                stream.toByteArray()
            } else {
                FileUtils.readBytes(photo.path)
            }

            return try {
                val request = UploadDocumentRequest(
                    categoryId = document.category.id,
                    filename = if (photo.name.startsWith("CaptureImageFromCamera")) {
                        CameraImageFileName.imageFileName(uploadDetails)
                    } else photo.name,
                    countryId = document.countryId,
                    tags = listOf(uploadDetails.tag),
                    typeId = document.type?.id,

                    file = Base64.encodeToString(
                        byteArray,
                        Base64.DEFAULT
                    )
                )
                request
            } catch (e: Exception) {
                TaskAwait.logNonFatal(TAG, e)
                null
            }
        }

        private const val TAG = "NewUploadDocumentsUseCase"
    }
}
