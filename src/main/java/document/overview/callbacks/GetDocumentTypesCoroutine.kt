/*
 * Loads identification and address document types concurrently. Only when both succeed does it
 * store them per category, give each upload list an idle item if the list is empty, and switch to
 * the default state. Both requests start before either is awaited, so they run in parallel inside
 * one coroutineScope. If one throws, the scope cancels the other.
 */
package document.overview.callbacks

import app.document.usecase.GetDocumentTypesUseCase
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.upload.UploadDocumentsState
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal class GetDocumentTypesCoroutine(
    private val viewModel: DocumentUploadViewModel,
) {
    /**
     * Wraps the identification lookup as a callable so it can be started inside async.
     */
    class IdDocTypeCall(
        private val viewModel: DocumentUploadViewModel,
    ) {
        suspend operator fun invoke() = viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.IDENTIFICATION)
    }

    class AddressDocTypeCall(
        private val viewModel: DocumentUploadViewModel,
    ) {
        suspend operator fun invoke() = viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.ADDRESS)
    }

    suspend operator fun invoke() {
        coroutineScope {
            val idDocTypes = async { IdDocTypeCall(viewModel)() }
            val addressDocTypes = async { AddressDocTypeCall(viewModel)() }

            val idDocTypesResult = idDocTypes.await()
            val addressDocTypesResult = addressDocTypes.await()

            // Example: id Success with address Error skips this branch and, since id is not Error,
            // reaches the address branch. When both fail, only the identification error is
            // reported.
            if (idDocTypesResult is GetDocumentTypesUseCase.Result.Success &&
                addressDocTypesResult is GetDocumentTypesUseCase.Result.Success
            ) {
                viewModel.pendingByCategory[DocumentCategory.IDENTIFICATION] = idDocTypesResult.documentTypes
                viewModel.pendingByCategory[DocumentCategory.ADDRESS] = addressDocTypesResult.documentTypes

                // ifEmpty keeps any existing items and replaces only an empty list with one idle
                // item.
                val idItems = viewModel.identificationItems
                    .ifEmpty { listOf(viewModel.createItem(null, category = DocumentCategory.IDENTIFICATION, uploadState = UploadDocumentsState.Idle)) }

                val addressItems = viewModel.addressItems
                    .ifEmpty { listOf(viewModel.createItem(null, category = DocumentCategory.ADDRESS, uploadState = UploadDocumentsState.Idle)) }

                viewModel.setUploadLists(idItems, addressItems)
                // This is set last, after the pending types and both lists are in place.
                viewModel.setState(DefaultStateCopyLambda)
            } else if (idDocTypesResult is GetDocumentTypesUseCase.Result.Error) {
                viewModel.onError(idDocTypesResult.exception)
            } else if (addressDocTypesResult is GetDocumentTypesUseCase.Result.Error) {
                viewModel.onError(addressDocTypesResult.exception)
            }
        }
    }
}
