/*
 * Before each upload the view model's state is set to that document's step. After the last
 * document uploads successfully, the brisaRen status check runs.
 */
package quadaza

import com.bravenor.ui.register.brisaren.upload.QuadaZaViewModel
import com.bravenor.ui.register.brisaren.upload.DocumentsStepUpdate
import com.bravenor.ui.register.brisaren.upload.ErrorStateUpdate
import registration2.UploadBrisaRenDocumentUseCase

// Uploads the documents one by one from startIndex and stops at the first failed upload.
suspend fun submitDocuments(viewModel: QuadaZaViewModel, startIndex: Int) {
    val documents = viewModel.documents
    // A startIndex at or past the list size runs no iteration, so nothing is uploaded and no
    // status check happens.
    for (index in startIndex until documents.size) {
        viewModel.setState(DocumentsStepUpdate(index, viewModel))

        val (classification, uri) = viewModel.documents[index]
        when (val result = viewModel.uploadBrisaRenDocumentUseCase(
            photo = uri,
            testId = viewModel.submittedBrisaRenId!!,
            questionId = classification,
        )) {
            is UploadBrisaRenDocumentUseCase.UploadResult.Success -> {
                // With four documents, only a success at index 3 reaches checkBrisaRenStatus.
                if (index + 1 >= viewModel.documents.size) {
                    viewModel.checkBrisaRenStatus()
                }
            }

            is UploadBrisaRenDocumentUseCase.UploadResult.Error -> {
                // The error key is the name of the pair's second element, the same value sent as
                // photo. Returning right after means later documents are not attempted.
                viewModel.setState(
                    ErrorStateUpdate(
                        errorKey = viewModel.documents[index].second.name,
                        error = result.e,
                    ),
                )
                return
            }
        }
    }
}
