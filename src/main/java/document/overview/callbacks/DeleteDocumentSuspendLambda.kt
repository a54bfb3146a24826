/*
 * Deletes a batch of uploaded documents off the main thread and then applies each result to the
 * view model. A success removes the deleted remote id from the selected item. A failure is
 * reported through onError.
 */
package document.overview.callbacks

import app.document.usecase.DeleteUploadedDocumentUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DeleteDocumentSuspendLambda(
    private val viewModel: DocumentUploadViewModel,
    private val uploadedDocumentIds: List<String>,
) {
    suspend operator fun invoke() {
        // Loading is set before the switch to IO, so it is in place while the deletions run.
        viewModel.setState(LoadingStateReducer)
        withContext(Dispatchers.IO) {
            // withContext returns the results, which are then iterated back on the caller's
            // dispatcher, so the view model is updated outside IO.
            app.document.usecase.DeleteUploadedDocumentsLambda(uploadedDocumentIds, viewModel.deleteDocumentUseCase)(this)
        }.forEach { result ->
            when (result) {
                is DeleteUploadedDocumentUseCase.Result.Success -> {
                    result.photoId.let { photoId ->
                        // Clear the deleted id from the selected item; restore defaults once neither side is left
                        viewModel.selectedItem =
                            viewModel.selectedItem?.copy(
                                frontRemoteId = viewModel.selectedItem?.frontRemoteId.takeIf { it != photoId },
                                backRemoteId = viewModel.selectedItem?.backRemoteId.takeIf { it != photoId }
                            )
                        // Example: front "a" and back null; deleting "a" leaves both null, so the
                        // default items are restored.
                        if (viewModel.selectedItem?.frontRemoteId == null && viewModel.selectedItem?.backRemoteId == null) {
                            viewModel.ensureDefaultItems()
                        }
                    }
                }

                is DeleteUploadedDocumentUseCase.Result.Error -> {
                    // Only the second element of the failures pair is passed on.
                    result.failures.second.let { error ->
                        viewModel.onError(error)
                    }
                }
            }
        }
    }
}
