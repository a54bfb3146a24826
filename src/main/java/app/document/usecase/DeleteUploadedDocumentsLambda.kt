/*
 * Deletes several uploaded documents concurrently by launching one async task per id in the
 * caller's scope. Once all tasks finish, it returns one Result per id in input order, and an empty
 * id list gives an empty result list.
 */
package app.document.usecase

import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class DeleteUploadedDocumentsLambda(
    private val documentIds: List<String>,
    private val useCase: DeleteUploadedDocumentUseCase
) {

    suspend operator fun invoke(scope: CoroutineScope): List<DeleteUploadedDocumentUseCase.Result> {
        val deletedTasks = documentIds.map { docId ->
            scope.async {
                try {
                    val apiResponse = useCase.apiService.deleteDocument(docId)
                    if (apiResponse.isSuccessful()) {
                        DeleteUploadedDocumentUseCase.Result.Success(docId)
                    } else {
                        val apiErrorException = ApiErrorException("DeleteUploadedDocumentUseCase", apiResponse)
                        DeleteUploadedDocumentUseCase.Result.Error(Pair(docId, apiErrorException))
                    }
                } catch (ex: Exception) {
                    logNonFatal("DeleteUploadedDocumentUseCase", ex)
                    DeleteUploadedDocumentUseCase.Result.Error(Pair(docId, ex))
                }
            }
        }
        return deletedTasks.awaitAll()
    }
}
