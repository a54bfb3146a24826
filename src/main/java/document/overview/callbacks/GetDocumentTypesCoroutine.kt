package document.overview.callbacks

import app.document.usecase.GetDocumentTypesUseCase
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GetDocumentTypesCoroutine(
    private val viewModel: DocumentOverviewViewModel,
) {
    class IdDocTypeCall(
        private val viewModel: DocumentOverviewViewModel,
    ) {
        suspend operator fun invoke() = viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.IDENTIFICATION)
    }

    class AddressDocTypeCall(
        private val viewModel: DocumentOverviewViewModel,
    ) {
        suspend operator fun invoke() = viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.ADDRESS)
    }

    suspend operator fun invoke() {
        // coroutineScope waits for both lookups, and a throw in either cancels the other.
        coroutineScope {
            val idDocTypes = async { IdDocTypeCall(viewModel)() }
            val addressDocTypes = async { AddressDocTypeCall(viewModel)() }

            val idDocTypesResult = idDocTypes.await()
            val addressDocTypesResult = addressDocTypes.await()

            // The lists are published only when both categories load; if either fails, nothing in
            // pendingByCategory or the upload lists changes.
            if (idDocTypesResult is GetDocumentTypesUseCase.Result.Success &&
                addressDocTypesResult is GetDocumentTypesUseCase.Result.Success
            ) {
                viewModel.pendingByCategory[DocumentCategory.IDENTIFICATION] = idDocTypesResult.output
                viewModel.pendingByCategory[DocumentCategory.ADDRESS] = addressDocTypesResult.output

                // An empty category still gets one idle placeholder item, so each section always
                // has something to show.
                val idItems = viewModel.getIdentificationItems()
                    .ifEmpty { listOf(viewModel.createItem(null, category = DocumentCategory.IDENTIFICATION, start = UploadDocumentsState.Idle)) }

                val addressItems = viewModel.getAddressItems()
                    .ifEmpty { listOf(viewModel.createItem(null, category = DocumentCategory.ADDRESS, start = UploadDocumentsState.Idle)) }

                viewModel.setUploadLists(idItems, addressItems)
                // Default state is set only after both lists are in place.
                viewModel.setState(DefaultStateCopyLambda)
            } else if (idDocTypesResult is GetDocumentTypesUseCase.Result.Error) {
                viewModel.onError(idDocTypesResult.exception)
            } else if (addressDocTypesResult is GetDocumentTypesUseCase.Result.Error) {
                viewModel.onError(addressDocTypesResult.exception)
            }
        }
    }
}
