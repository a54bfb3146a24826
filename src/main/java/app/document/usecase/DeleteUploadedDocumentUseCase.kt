/*
 * Defines the per-document deletion results and exposes the API that DeleteUploadedDocumentsLambda
 * calls for each id.
 */
package app.document.usecase

import app.remote.MobileApi

class DeleteUploadedDocumentUseCase(val apiService: MobileApi) {

    sealed class Result {
        data class Success(val photoId: String) : Result()

        data class Error(val failures: Pair<String, Exception>) : Result()
    }

    companion object {}
}
