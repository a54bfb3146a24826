/*
 * Uploads one document photo for a classification test: the photo is turned into a request body,
 * posted through the API, and the outcome folded into Success or Error. A response outside the 2xx
 * range becomes Error with an ApiErrorException built from it. Anything thrown, including a
 * failure reading the photo file, is logged as non-fatal and returned as Error instead of
 * escaping.
 */
package app.classification2

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.DocumentPhoto

class UploadClassificationTestDocumentsUseCase(
    private val apiService: MobileApi,
) {

    sealed class UploadClassificationTestDocumentsResult {
        object Success : UploadClassificationTestDocumentsResult()

        data class Error(val e: Exception) : UploadClassificationTestDocumentsResult()
    }

    suspend fun uploadDocuments(
        document: DocumentPhoto,
        testId: String
    ): UploadClassificationTestDocumentsResult {
        return try {
            // Building the request reads the file, so it sits inside the try.
            val testRequest = document.toClassificationTestDocumentsRequest(testId)
            val response = apiService.uploadClassificationTestDocuments(testRequest)
            if (response.isSuccessful) {
                UploadClassificationTestDocumentsResult.Success
            } else {
                UploadClassificationTestDocumentsResult.Error(
                    ApiErrorException(
                        "UploadClassificationTestDocumentsUseCase",
                        response
                    )
                )
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("UploadClassificationTestDocumentsUseCase", e)
            UploadClassificationTestDocumentsResult.Error(e = e)
        }
    }

    companion object {}
}
