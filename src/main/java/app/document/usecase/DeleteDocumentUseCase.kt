/*
 * Deletes one document through the remote API and turns the outcome into a Result instead of
 * throwing. Callers get Success, or an Error carrying the exception.
 */
package app.document.usecase

import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException

class DeleteDocumentUseCase(private val apiService: MobileApi) {

    suspend operator fun invoke(documentId: String): Result {
        return try {
            val documentResponse = apiService.deleteDocument(id = documentId)
            if (documentResponse.isSuccessful()) {
                Result.Success
            } else {
                val apiErrorException = ApiErrorException("DeleteDocumentUseCase", documentResponse)
                Result.Error(apiErrorException)
            }
        } catch (e: Exception) {
            logNonFatal("DeleteDocumentUseCase", e)
            Result.Error(e)
        }
    }

    sealed class Result {
        object Success : Result()

        data class Error(val e: Exception) : Result()
    }

    companion object {}
}
