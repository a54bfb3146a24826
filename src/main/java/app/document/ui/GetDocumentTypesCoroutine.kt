/*
 * Fetches the document types of four categories concurrently through the view model's use case,
 * then stores them in the view model's documentsByCategory map only if all four succeed. All four
 * requests start as async children of the given scope before any is awaited. If any result is not
 * a Success, nothing is stored and at most one error goes to emitError.
 */
package app.document.ui

import app.document.usecase.GetDocumentTypesUseCase.Result
import com.bravenor.domain.model.document.DocumentCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class GetDocumentTypesCoroutine(
	private val viewModel: DocumentManagementViewModel
) {
	suspend operator fun invoke(scope: CoroutineScope) {
		// Each request is started before any await, so all four run at once rather than one after
		// another.
		val getIdDocTypeCall = scope.async {
			viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.IDENTIFICATION)
		}
		val getAddressDocTypeCall = scope.async {
			viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.ADDRESS)
		}
		val getAdditionalDocTypeCall = scope.async {
			viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.ADDITIONAL)
		}
		val getPaymentDocTypeCall = scope.async {
			viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.PAYMENT_DOCUMENT)
		}

		// Awaited one after another, in category order
		val (
			identification,
			address,
			additional,
			paymentDocument
		) = listOf(
			getIdDocTypeCall.await(),
			getAddressDocTypeCall.await(),
			getAdditionalDocTypeCall.await(),
			getPaymentDocTypeCall.await()
		)

		// All-or-nothing: if any category fails, the map is left untouched, including entries
		// stored earlier.
		if (
			identification is Result.Success &&
			address is Result.Success &&
			additional is Result.Success &&
			paymentDocument is Result.Success) {
			viewModel.documentsByCategory[DocumentCategory.IDENTIFICATION] =
				identification.documentTypes
			viewModel.documentsByCategory[DocumentCategory.ADDRESS] =
				address.documentTypes
			viewModel.documentsByCategory[DocumentCategory.ADDITIONAL] =
				additional.documentTypes
			viewModel.documentsByCategory[DocumentCategory.PAYMENT_DOCUMENT] =
				paymentDocument.documentTypes
		} else {
			// Only the first failed request is reported
			when {
				// If a result is neither Success nor Error, no branch matches and nothing is
				// emitted.
				identification is Result.Error -> viewModel.emitError(identification.exception)
				address is Result.Error -> viewModel.emitError(address.exception)
				additional is Result.Error -> viewModel.emitError(additional.exception)
				paymentDocument is Result.Error -> viewModel.emitError(paymentDocument.exception)
			}
		}
	}
}
