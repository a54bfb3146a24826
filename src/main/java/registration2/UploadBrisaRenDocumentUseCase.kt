/*
 * Uploads one document photo for a given test and question through the mobile API and reports
 * Success or Error. A non-success response becomes an ApiErrorException, and thrown exceptions are
 * logged before being wrapped.
 */
package registration2

import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.DocumentPhoto

class UploadBrisaRenDocumentUseCase(
    private val apiService: MobileApi,
) {
    suspend operator fun invoke(
        photo: DocumentPhoto,
        testId: String,
        questionId: String
    ): UploadResult {
        return try {
            // Building the request reads the photo's file, so a read failure is caught below and
            // returned as Error.
            val request = photo.toBrisaRenDocumentsRequest(
                testId = testId,
                questionId = questionId
            )

            val response = apiService.uploadBrisarenDocuments(request)
            if (response.isSuccessful) {
                UploadResult.Success
            } else {
                UploadResult.Error(
                    ApiErrorException(
                        "UploadBrisaRenDocumentUseCase",
                        response
                    )
                )
            }
        } catch (e: Exception) {
            logNonFatal("UploadBrisaRenDocumentUseCase", e)
            UploadResult.Error(e)
        }
    }

    sealed class UploadResult {
        object Success : UploadResult()
        data class Error(val e: Exception) : UploadResult()
    }
}
